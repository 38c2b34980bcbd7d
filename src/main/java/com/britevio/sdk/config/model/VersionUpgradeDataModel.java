/*
 * Reply payload of getVersionUpgrade: a list of Lists entries, each describing one upgrade
 * package. An entry holds an id, model, title, description, version, file name, path, message and
 * download path, plus public and force flags and created and updated timestamps kept as strings.
 * Null strings read back as empty, and a null list reads back as a new empty list that is not
 * stored.
 */
package com.britevio.sdk.config.model;

import java.util.ArrayList;
import java.util.List;

public class VersionUpgradeDataModel {
    private List<Lists> list;

    public List<Lists> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<Lists> list) {
        this.list = list;
    }

    /**
     * An inner, non-static class, so creating one in code needs an enclosing instance, as in
     * outer.new Lists().
     */
    public class Lists {
        /**
         * Primitive, so it is 0 until set.
         */
        private int id;
        /**
         * Field names keep the is prefix while the accessors drop it (isPublic/setPublic,
         * isForce/setForce). Tools that map by field see isPublic and isForce, while tools that
         * map by bean property see public and force.
         */
        private boolean isPublic;
        private String model;
        private String title;
        private String desc;
        private String version;
        private String fileName;
        private String filePath;
        private String fileMsg;
        private boolean isForce;
        /**
         * Timestamps stay raw strings; nothing here parses them.
         */
        private String createdAt;
        private String updatedAt;
        private String downloadPath;

        public int getId() {
            return id;
        }

        public String getCreatedAt() {
            return createdAt == null ? "" : createdAt;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        /**
         * downloadPath and filePath are separate fields; neither getter derives one from the
         * other.
         */
        public String getDownloadPath() {
            return downloadPath == null ? "" : downloadPath;
        }

        public String getFileMsg() {
            return fileMsg == null ? "" : fileMsg;
        }

        public String getFileName() {
            return fileName == null ? "" : fileName;
        }

        public String getFilePath() {
            return filePath == null ? "" : filePath;
        }

        public String getModel() {
            return model == null ? "" : model;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getUpdatedAt() {
            return updatedAt == null ? "" : updatedAt;
        }

        public String getVersion() {
            return version == null ? "" : version;
        }

        public boolean isForce() {
            return isForce;
        }

        public boolean isPublic() {
            return isPublic;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
        }

        public void setFileMsg(String fileMsg) {
            this.fileMsg = fileMsg;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setForce(boolean force) {
            isForce = force;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setPublic(boolean aPublic) {
            isPublic = aPublic;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
