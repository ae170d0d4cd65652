/*
 * Recorded lessons and their frame caches (recorded frames with score and word scores), kept in
 * LESSON_CACHE and FRAME. A lesson's frames are the FRAME rows carrying its id.
 */
package com.lanrafen.data;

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
     * Null when the lesson has never been recorded.
     */
    public static LessonCache getLesson(String lessonId) {
        LessonCache lessonCache = MyDBHelper.getDaoSession().getLessonCacheDao().load(lessonId);
        if (lessonCache != null) {
            lessonCache.setFrameCaches(getFrames(lessonId));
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
