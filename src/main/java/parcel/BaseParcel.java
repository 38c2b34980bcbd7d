/*
 * Declares the abstract parcel that subclasses fill in: typed read and write methods move values,
 * startBlock and endBlock mark keyed blocks, skipToKey moves a reader to a key, and createChild
 * makes a nested parcel. The three reflection caches come in through the constructor and are kept
 * in final fields.
 */
package parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * A parcel written and read in keyed blocks; the caches of reflected methods and classes are
 * shared with the child parcels it creates.
 */
public abstract class BaseParcel {
    public final ArrayMap<String, Method> writeCache;
    public final ArrayMap<String, Method> readCache;
    public final ArrayMap<String, Class> readTypeCache;

    /**
     * The maps are stored by reference, so every parcel built with the same maps sees any entry
     * that one of them adds.
     */
    public BaseParcel(ArrayMap<String, Method> writeCache, ArrayMap<String, Method> readCache,
                      ArrayMap<String, Class> readTypeCache) {
        this.writeCache = writeCache;
        this.readCache = readCache;
        this.readTypeCache = readTypeCache;
    }

    public abstract void startBlock(int tag);

    public abstract void endBlock();

    public abstract BaseParcel createChild();

    public abstract boolean skipToKey(int key);

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void writeBoolean(boolean val);

    public abstract void writeByteArray(byte[] val);

    public abstract void writeCharSequence(CharSequence val);

    public abstract void writeInt(int val);

    public abstract void writeParcelable(Parcelable val);

    public abstract void writeString(String val);
}
