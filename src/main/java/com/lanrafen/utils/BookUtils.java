/*
 * Resolves each path of a downloaded book from its id under the app's internal files directory.
 * Every path is built from getBookParentDir, so that one root decides all locations.
 */
package com.lanrafen.utils;

import java.io.File;

/**
 * 已下载书本的本地文件位置。书本 zip 下载到内部 files 目录并在那里解压，zip 内顶层目录为书本 id：
 * <pre>
 * files/&lt;bookId&gt;/book.json      书本数据
 * files/&lt;bookId&gt;/page/page_001.jpg 页图片
 * files/&lt;bookId&gt;/mp3/&lt;mp3Name&gt;   音频
 * </pre>
 */
public class BookUtils {

    public static File getBookParentDir() {
        return Utils.getContext().getFilesDir();
    }

    public static File getBookMainDir(String bookId) {
        return new File(getBookParentDir(), bookId);
    }

    /**
     * The zip sits beside the book directory, not inside it: files/42.zip lies next to files/42/.
     */
    public static File getBookZip(String bookId) {
        return new File(getBookParentDir(), bookId + ".zip");
    }

    public static File getBookJsonFile(String bookId) {
        return new File(getBookMainDir(bookId), "book.json");
    }

    public static File getBookPageDir(String bookId) {
        return new File(getBookMainDir(bookId), "page");
    }

    public static File getBookMp3Dir(String bookId) {
        return new File(getBookMainDir(bookId), "mp3");
    }

    /**
     * 本地是否已有这本书（解压出的书本数据存在）
     */
    public static boolean isHaveLocal(String bookId) {
        // Only book.json counts here. A zip that was never extracted, or an extraction without
        // book.json, reads as absent.
        return getBookJsonFile(bookId).exists();
    }
}
