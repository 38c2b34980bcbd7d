package app.netconf.model;

/**
 * One self-test row. type: -1 waiting, 0 running, 1 done.
 */
public class ModuleInfo {
    public String moduleName;
    public String address;
    public String description;
    public int type = -1;
}
