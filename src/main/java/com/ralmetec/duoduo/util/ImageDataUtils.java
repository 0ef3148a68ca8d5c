/*
 * Keeps a list of ImageBean in step with files picked from an album and tracks upload state. An
 * ImageBean with a non-empty imagePath counts as a local album file, and a non-empty imageUrl
 * marks it as uploaded. addAlbumFileToImageData and updateSelectedAlbumFile merge the current
 * AlbumFile selection into the bean list by comparing paths. getUploadImageData,
 * isAllImageDataUploaded and getUploadImageUrlList then read upload state from the same list.
 */
package com.ralmetec.duoduo.util;

import android.text.TextUtils;

import com.ralmetec.duoduo.bean.ImageBean;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

public class ImageDataUtils {
    private static final String TAG = "ImageDataUtils";

    /**
     * Returns, in their original order, the beans still lacking an imageUrl, which are the ones
     * still to upload. A null list returns null.
     */
    public static List<ImageBean> getUploadImageData(List<ImageBean> data) {
        if (data == null) {
            return null;
        }
        List<ImageBean> dataPathEmpty = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.isEmpty(data.get(i).getImageUrl())) {
                dataPathEmpty.add(data.get(i));
            }
        }
        return dataPathEmpty;
    }


    /**
     * An empty list returns true; a null list throws NullPointerException on size().
     */
    public static boolean isAllImageDataUploaded(List<ImageBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.isEmpty(data.get(i).getImageUrl())) {
                return false;
            }
        }
        return true;
    }


    /**
     * Matches are gathered first and removed afterwards, because removing inside the for-each loop
     * would throw ConcurrentModificationException. Every entry with the same path is removed, not
     * just the first.
     */
    public static void removeAlbumItem(String imgPath, List<AlbumFile> albumFileList) {
        List<AlbumFile> tempList = new ArrayList<>();
        for (AlbumFile entry : albumFileList) {
            if (TextUtils.equals(imgPath, entry.getPath())) {
                tempList.add(entry);
            }
        }
        if (tempList.size() > 0) {
            albumFileList.removeAll(tempList);
        }
    }

    /**
     * Rebuilds the list in album order. The old beans are copied before clear so their URLs can be
     * carried over by path. For example, old [{A, u1}] with album [A, B] becomes [{A, u1}, {B, no
     * url}]. Beans without a path are dropped.
     */
    public static void addAlbumFileToImageData(ArrayList<AlbumFile> albumFileList, ArrayList<ImageBean> imageBeanList) {
        List<ImageBean> uplodImgData = new ArrayList<>(imageBeanList);
        imageBeanList.clear();

        for (int i = 0; i < albumFileList.size(); i++) {
            ImageBean imageBean = new ImageBean();
            imageBean.setImagePath(albumFileList.get(i).getPath());
            if (uplodImgData.size() != 0) {
                String imgUrl = getUploadImageUrl(albumFileList.get(i).getPath(),uplodImgData);
                if (!TextUtils.isEmpty(imgUrl)) {
                    imageBean.setImageUrl(imgUrl);
                }
            }
            imageBeanList.add(imageBean);
        }
    }

    /**
     * Unlike addAlbumFileToImageData, this keeps existing order and keeps beans with an empty
     * path. With list [{A, u1}, {url only}, {B}] and album [B, C], A is removed and C is appended,
     * giving [{url only}, {B}, {C}].
     */
    public static void updateSelectedAlbumFile(ArrayList<AlbumFile> albumFileList, ArrayList<ImageBean> imageBeanList) {
        //找出已删除的图片
        List<ImageBean> needRemove = new ArrayList<>();
        for (int i = 0; i < imageBeanList.size(); i++) {
            if (isAlbumFile(imageBeanList.get(i))) {
                if (!isAlbumFileContains(albumFileList, imageBeanList.get(i).getImagePath())) {
                    needRemove.add(imageBeanList.get(i));
                }
            }
        }
        imageBeanList.removeAll(needRemove);

        for (int i = 0; i < albumFileList.size(); i++) {
            if (!isImageDataContainsAlbumFile(imageBeanList, albumFileList.get(i).getPath())) {
                ImageBean imageBean = new ImageBean();
                imageBean.setImagePath(albumFileList.get(i).getPath());
                imageBeanList.add(imageBean);
            }
        }
    }

    /**
     * Only beans with a path are compared, so a bean holding just a URL never matches.
     */
    private static boolean isImageDataContainsAlbumFile(ArrayList<ImageBean> imageBeanList, String path) {
        for (int i = 0; i < imageBeanList.size(); i++) {
            if (isAlbumFile(imageBeanList.get(i))) {
                if (TextUtils.equals(imageBeanList.get(i).getImagePath(), path)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isAlbumFileContains(ArrayList<AlbumFile> albumFileList, String path) {
        for (int i = 0; i < albumFileList.size(); i++) {
            if (TextUtils.equals(path, albumFileList.get(i).getPath())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isAlbumFile(ImageBean imageBean) {
        if (!TextUtils.isEmpty(imageBean.getImagePath())) {
            return true;
        }
        return false;
    }


    /**
     * Returns the URL of the first bean whose path matches and whose URL is non-empty, or null if
     * none matches.
     */
    private static String getUploadImageUrl(String path, List<ImageBean> uploadImageDataList) {
        for (int i=0;i<uploadImageDataList.size();i++){
            if(TextUtils.equals(path,uploadImageDataList.get(i).getImagePath())){
                if(!TextUtils.isEmpty(uploadImageDataList.get(i).getImageUrl())){
                    return uploadImageDataList.get(i).getImageUrl();
                }
            }
        }
        return null;
    }

    /**
     * Skips beans without a URL. A null input returns null, while an empty input returns an empty
     * list.
     */
    public static List<String> getUploadImageUrlList(List<ImageBean> imageBeanList) {
        if (imageBeanList == null) {
            return null;
        }
        List<String> pathList = new ArrayList<>();
        for (ImageBean imageBean : imageBeanList) {
            if (!TextUtils.isEmpty(imageBean.getImageUrl())) {
                pathList.add(imageBean.getImageUrl());
            }
        }
        return pathList;
    }

    public static void printImageBeanList(List<ImageBean> imageBeanList) {
        if (imageBeanList == null) {
            Tools.Log(TAG, "printImageBeanList---------------->null");
            return;
        }
        if (imageBeanList.size() == 0) {
            Tools.Log(TAG, "printImageBeanList---------------->size:0");
            return;
        }
        for (int i = 0; i < imageBeanList.size(); i++) {
            Tools.Log(TAG, "printImageBeanList---->" + imageBeanList.get(i).toString());
        }
    }
}
