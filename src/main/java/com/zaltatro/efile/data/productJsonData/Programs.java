/*
 * Parcelable group of Program entries tied to one categoryId, with a programNum kept as a string.
 * Its parcel holds the id, then programNum, then the list. The list is written with writeTypedList
 * so each Program writes itself, and each is rebuilt through Program.CREATOR in the same order.
 */
package com.zaltatro.efile.data.productJsonData;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Programs implements Parcelable {
    int categoryId;
    String programNum;
    /**
     * Starts empty. Unparceling replaces it with whatever list was written, which is null if null
     * was written.
     */
    List<Program> program = new ArrayList<>();

    public Programs() {
    }

    protected Programs(Parcel in) {
        categoryId = in.readInt();
        programNum = in.readString();
        program = in.createTypedArrayList(Program.CREATOR);
    }

    public static final Creator<Programs> CREATOR = new Creator<Programs>() {
        @Override
        public Programs createFromParcel(Parcel in) {
            return new Programs(in);
        }

        @Override
        public Programs[] newArray(int size) {
            return new Programs[size];
        }
    };

    public int getCategoryId() {
        return categoryId;
    }

    public List<Program> getProgram() {
        return program;
    }

    public String getProgramNum() {
        return programNum;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setProgram(List<Program> program) {
        this.program = program;
    }

    public void setProgramNum(String programNum) {
        this.programNum = programNum;
    }

    @Override
    public String toString() {
        // Prints only the size of the list, or 0 when it is null, so a group holding 200 programs
        // shows program=200.
        return "Programs{" +
                "categoryId=" + categoryId +
                ", programNum='" + programNum + '\'' +
                ", program=" + (null == program ? 0 : program.size()) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(programNum);
        dest.writeTypedList(program);
    }

}
