/*
 * Carries one featured video (name, id, image and video URLs) together with two lists of course
 * entries, and makes the whole tree Parcelable so it can travel in an Android Parcel.
 * writeToParcel flattens the four strings and then each list, and each list writes its elements
 * through their own writeToParcel. The CREATOR rebuilds the object through the protected Parcel
 * constructor, which pulls each list back with the element type's CREATOR. The outer class and
 * both nested types must each keep their write and read sequences in step, because a Parcel
 * carries no field names.
 */
package com.ralmetec.duoduo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewTeachBean implements Parcelable {
    private String videoName;
    private String newUserVideoId;
    private String imageUrl;
    private String videoUrl;

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getNewUserVideoId() {
        return newUserVideoId;
    }

    public void setNewUserVideoId(String newUserVideoId) {
        this.newUserVideoId = newUserVideoId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Declared after the accessors but written last, makeMoneyCourseList before newUserCourseList;
     * both are null until set, and the getters return the stored list itself.
     */
    private List<MakeMoneyCourseListBean> makeMoneyCourseList;
    private List<NewUserCourseListBean> newUserCourseList;

    public List<MakeMoneyCourseListBean> getMakeMoneyCourseList() {
        return makeMoneyCourseList;
    }

    public void setMakeMoneyCourseList(List<MakeMoneyCourseListBean> makeMoneyCourseList) {
        this.makeMoneyCourseList = makeMoneyCourseList;
    }

    public List<NewUserCourseListBean> getNewUserCourseList() {
        return newUserCourseList;
    }

    public void setNewUserCourseList(List<NewUserCourseListBean> newUserCourseList) {
        this.newUserCourseList = newUserCourseList;
    }

    /**
     * Write order is videoName, newUserVideoId, imageUrl, videoUrl, then the two typed lists. The
     * Parcel constructor reads them back in exactly this sequence, so any added or reordered write
     * needs the matching read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoName);
        dest.writeString(this.newUserVideoId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.videoUrl);
        dest.writeTypedList(this.makeMoneyCourseList);
        dest.writeTypedList(this.newUserCourseList);
    }

    /**
     * Leaves every field null, which writeToParcel accepts because writeString and writeTypedList
     * both encode null.
     */
    public NewTeachBean() {
    }

    /**
     * Reached through CREATOR.createFromParcel; it must read in the same order writeToParcel
     * wrote, or each string lands in the wrong field.
     */
    protected NewTeachBean(Parcel in) {
        this.videoName = in.readString();
        this.newUserVideoId = in.readString();
        this.imageUrl = in.readString();
        this.videoUrl = in.readString();
        // createTypedArrayList returns null when a null list was written, so a list that was null
        // before parceling stays null rather than becoming empty.
        this.makeMoneyCourseList = in.createTypedArrayList(MakeMoneyCourseListBean.CREATOR);
        this.newUserCourseList = in.createTypedArrayList(NewUserCourseListBean.CREATOR);
    }

    /**
     * Android looks up this public static final field named CREATOR to unparcel the class, so
     * renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<NewTeachBean> CREATOR = new Parcelable.Creator<NewTeachBean>() {
        @Override
        public NewTeachBean createFromParcel(Parcel source) {
            return new NewTeachBean(source);
        }

        @Override
        public NewTeachBean[] newArray(int size) {
            return new NewTeachBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Element type of newUserCourseList. Its parcel layout is videoName, videoUrl, imageUrl, id.
     */
    public static class NewUserCourseListBean implements Parcelable {
        private String videoName;
        private String videoUrl;
        private String imageUrl;
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * Lets instances be built empty and filled by setters, alongside the Parcel constructor.
         */
        public NewUserCourseListBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.videoName);
            dest.writeString(this.videoUrl);
            dest.writeString(this.imageUrl);
            dest.writeString(this.id);
        }

        /**
         * Reads the four strings in writeToParcel's order; createFromParcel below calls it for
         * each element of newUserCourseList.
         */
        protected NewUserCourseListBean(Parcel in) {
            this.videoName = in.readString();
            this.videoUrl = in.readString();
            this.imageUrl = in.readString();
            this.id = in.readString();
        }

        public static final Parcelable.Creator<NewUserCourseListBean> CREATOR = new Parcelable.Creator<NewUserCourseListBean>() {
            @Override
            public NewUserCourseListBean createFromParcel(Parcel source) {
                return new NewUserCourseListBean(source);
            }

            @Override
            public NewUserCourseListBean[] newArray(int size) {
                return new NewUserCourseListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Element type of makeMoneyCourseList; it has the same four fields and parcel layout as
     * NewUserCourseListBean, but it is a separate class with its own CREATOR, so the two lists
     * cannot swap element types.
     */
    public static class MakeMoneyCourseListBean implements Parcelable {
        private String videoName;
        private String videoUrl;
        private String imageUrl;
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public MakeMoneyCourseListBean() {
        }

        /**
         * Writes videoName, videoUrl, imageUrl, id, which differs from the outer class's string
         * order; the Parcel constructor below mirrors it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.videoName);
            dest.writeString(this.videoUrl);
            dest.writeString(this.imageUrl);
            dest.writeString(this.id);
        }

        protected MakeMoneyCourseListBean(Parcel in) {
            this.videoName = in.readString();
            this.videoUrl = in.readString();
            this.imageUrl = in.readString();
            this.id = in.readString();
        }

        /**
         * Passed to createTypedArrayList by the outer Parcel constructor to rebuild
         * makeMoneyCourseList.
         */
        public static final Parcelable.Creator<MakeMoneyCourseListBean> CREATOR = new Parcelable.Creator<MakeMoneyCourseListBean>() {
            @Override
            public MakeMoneyCourseListBean createFromParcel(Parcel source) {
                return new MakeMoneyCourseListBean(source);
            }

            @Override
            public MakeMoneyCourseListBean[] newArray(int size) {
                return new MakeMoneyCourseListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
