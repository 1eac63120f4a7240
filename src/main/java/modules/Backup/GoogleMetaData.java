/*
 * Holds one backup file's name, file id, size, modification time and a selection flag, and makes
 * it Parcelable so it can travel inside a Bundle or Intent. writeToParcel and the Parcel
 * constructor must write and read the fields in the same order: name, fileId, size, modifiedTime,
 * then selected as one byte.
 */
package modules.Backup;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleMetaData implements Parcelable {

    private String name, fileId;
    private long size, modifiedTime;
    private boolean selected;

    public GoogleMetaData(String name, String fileId, long size, long modifiedTime) {
        this.name = name;
        this.fileId = fileId;
        this.size = size;
        this.modifiedTime = modifiedTime;
        // A new entry always starts unselected; only setSelected or a parcel read changes that.
        selected = false;
    }

    public long getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public String getFileId() {
        return fileId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.fileId);
        dest.writeLong(this.size);
        dest.writeLong(this.modifiedTime);
        // The flag goes out as 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; reordering either side
     * would, for example, put the file id into name.
     */
    protected GoogleMetaData(Parcel in) {
        this.name = in.readString();
        this.fileId = in.readString();
        this.size = in.readLong();
        this.modifiedTime = in.readLong();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GoogleMetaData> CREATOR = new Parcelable.Creator<GoogleMetaData>() {
        @Override
        public GoogleMetaData createFromParcel(Parcel source) {
            return new GoogleMetaData(source);
        }

        @Override
        public GoogleMetaData[] newArray(int size) {
            return new GoogleMetaData[size];
        }
    };
}
