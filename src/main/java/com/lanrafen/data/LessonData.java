/*
 * Recorded lessons and their frame caches (recorded frames with score and word scores), kept in
 * LESSON_CACHE and FRAME. A lesson's frames are the FRAME rows carrying its id.
 */
package com.lanrafen.data;

import android.os.Handler;
import android.os.Looper;

import com.lanrafen.bean.Frame;
import com.lanrafen.bean.FrameDao;
import com.lanrafen.bean.LessonCache;
import com.lanrafen.dao.MyDBHelper;

import java.util.List;

public class LessonData {

    private LessonData() {
    }

    /**
     * The frame caches of a lesson in the order they were recorded; empty when there are none.
     */
    public static List<Frame> getFrames(String lessonId) {
        return MyDBHelper.getDaoSession().getFrameDao().queryBuilder()
                .where(FrameDao.Properties.LessonId.eq(lessonId))
                .orderAsc(FrameDao.Properties.Id)
                .list();
    }

    /**
     * Null when the lesson has never been recorded. The lesson handed out is shared: a caller may
     * update its frame caches in place (a frame recorded again), and it is written out once the
     * caller's turn on the main thread is over.
     */
    public static LessonCache getLesson(String lessonId) {
        LessonCache lessonCache = MyDBHelper.getDaoSession().getLessonCacheDao().load(lessonId);
        if (lessonCache != null) {
            lessonCache.setFrameCaches(getFrames(lessonId));
            new Handler(Looper.getMainLooper()).post(() -> saveLesson(lessonCache));
        }
        return lessonCache;
    }

    public static List<LessonCache> getLessons() {
        List<LessonCache> lessons = MyDBHelper.getDaoSession().getLessonCacheDao().loadAll();
        for (LessonCache lessonCache : lessons) {
            lessonCache.setFrameCaches(getFrames(lessonCache.getObjectId()));
        }
        return lessons;
    }

    /**
     * Writes the lesson and each of its frame caches; a frame cache not yet stored gets a row.
     */
    public static void saveLesson(LessonCache lessonCache) {
        MyDBHelper.getDaoSession().getLessonCacheDao().insertOrReplace(lessonCache);
        List<Frame> frameCaches = lessonCache.getFrameCaches();
        if (frameCaches == null) {
            return;
        }
        for (Frame frame : frameCaches) {
            frame.setLessonId(lessonCache.getObjectId());
        }
        MyDBHelper.getDaoSession().getFrameDao().insertOrReplaceInTx(frameCaches);
    }
}
