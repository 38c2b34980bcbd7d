package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Writes and reads values through an Android Parcel in keyed blocks. startBlock first closes any
 * open block, then writes a size placeholder and a tag. endBlock goes back and patches that size
 * with the block's byte length. On reading, skipToKey hops from header to header using those sizes
 * until the key matches. A child made by createChild shares the parcel and method caches, and its
 * range ends where the parent has read to. Byte arrays carry a length prefix, with -1 meaning
 * null.
 */
public class ParcelBuffer extends BaseParcel {

    public final Parcel parcel;
    public final int dataStart;
    public final int dataEnd;
    public final String prefix;

    /**
     * Maps each tag to the parcel position of its block header; endBlock uses it to find where to
     * patch the size.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * -1 means no block has been opened yet, so endBlock does nothing.
     */
    public int blockStart = -1;


    /**
     * Parcel position of the next block header to read; skipToKey moves it forward by each block's
     * size.
     */
    public int readPos = 0;
    public int currentKey = -1;


    @Override
    public void startBlock(int tag) {
        // Closes the previous block first, so blocks follow one another and never nest.
        endBlock();
        blockStart = tag;
        offsets.put(tag, parcel.dataPosition());
        // write a header and keep the position
        parcel.writeInt(0);      // size
        parcel.writeInt(tag);
    }

    public ParcelBuffer(Parcel parcel) {
        // Covers the parcel from its current position to its data size, with an empty prefix and
        // fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelBuffer(Parcel parcel, int start, int end, String prefix,
                         ArrayMap<String, Method> writeCache,
                         ArrayMap<String, Method> readCache,
                         ArrayMap<String, Class> readTypeCache) {
        super(writeCache, readCache, readTypeCache);
        this.parcel = parcel;
        dataStart = start;
        dataEnd = end;
        readPos = start;
        this.prefix = prefix;
    }


    @Override
    public void endBlock() {
        if (blockStart >= 0) {
            // Example: a header written at 100 with the position now at 140 writes 40 at 100, then
            // returns to 140. The size counts the 8-byte header, so readPos plus size lands on the
            // next header.
            int begPos = offsets.get(blockStart);
            int endPos = parcel.dataPosition();
            parcel.setDataPosition(begPos);
            parcel.writeInt(endPos - begPos);
            parcel.setDataPosition(endPos);
        }
    }

    @Override
    public BaseParcel createChild() {

        // If the parent has read nothing yet, the child's range runs to the parent's data end
        // instead.
        int sPos = readPos;                               // start from last read-pos
        if (sPos == dataStart) sPos = dataEnd;            // nothing read yet: use the end of the data

        // The child starts at the parcel's current position and indents its prefix by two spaces.
        ParcelBuffer ps = new ParcelBuffer(parcel, parcel.dataPosition(), sPos,
                prefix + "  ", writeCache, readCache, readTypeCache);
        return ps;
    }


    @Override
    public boolean readBoolean() {
        // Any nonzero int reads as true, matching writeBoolean's 1 or 0.
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int len = parcel.readInt();
        // A length of -1, written by writeByteArray for null, becomes null again.
        if (len < 0) return null;
        byte[] val = new byte[len];
        parcel.readByteArray(val);
        return val;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public boolean skipToKey(int key) {
        // Each pass reads one header: the size, then the tag. That leaves the parcel at the
        // block's payload, and readPos moves to the next header.
        while (readPos < dataEnd) {
            if (currentKey == key) return true;

            // Keys are compared as decimal strings. If the current key is 3 and the wanted key is
            // 2, "3" sorts after "2", so the search stops and returns false.
            if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0)
                return false;
            parcel.setDataPosition(readPos);
            int size = parcel.readInt();
            currentKey = parcel.readInt();
            readPos += size;
        }
        // When the range runs out, the last header read may still hold the wanted key.
        return currentKey == key;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // The parcelable is loaded with this class's class loader.
        return parcel.readParcelable(ParcelBuffer.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] val) {
        // Null is written as length -1, so readByteArray can tell it apart from an empty array.
        if (val == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(val.length);
            parcel.writeByteArray(val);
        }
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, parcel, 0);
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void writeParcelable(Parcelable val) {
        parcel.writeParcelable(val, 0);
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }

}
