/*
 * Gives one session its own set of the seven DAOs. The constructor clones each DaoConfig from the
 * master's map, starts an identity scope of the chosen type on the copy, builds the DAO on it, and
 * registers it under its entity class. Because of the cloning, each session's caches are separate
 * from the master and from other sessions. clear empties those caches, and the getters hand out
 * the prepared DAOs.
 */
package com.lanrafen.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies; clear works on these.
     */
    private final DaoConfig bookDaoConfig;
    private final DaoConfig courseDaoConfig;
    private final DaoConfig frameDaoConfig;
    private final DaoConfig frameCacheDaoConfig;
    private final DaoConfig lessonCacheDaoConfig;
    private final DaoConfig publisherDaoConfig;
    private final DaoConfig videoDaoConfig;

    private final BookDao bookDao;
    private final CourseDao courseDao;
    private final FrameDao frameDao;
    private final FrameCacheDao frameCacheDao;
    private final LessonCacheDao lessonCacheDao;
    private final PublisherDao publisherDao;
    private final VideoDao videoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the master's shared config. If BookDao was
        // never registered in DaoMaster, get returns null and clone throws NullPointerException.
        bookDaoConfig = daoConfigMap.get(BookDao.class).clone();
        bookDaoConfig.initIdentityScope(type);

        courseDaoConfig = daoConfigMap.get(CourseDao.class).clone();
        courseDaoConfig.initIdentityScope(type);

        frameDaoConfig = daoConfigMap.get(FrameDao.class).clone();
        frameDaoConfig.initIdentityScope(type);

        frameCacheDaoConfig = daoConfigMap.get(FrameCacheDao.class).clone();
        frameCacheDaoConfig.initIdentityScope(type);

        lessonCacheDaoConfig = daoConfigMap.get(LessonCacheDao.class).clone();
        lessonCacheDaoConfig.initIdentityScope(type);

        publisherDaoConfig = daoConfigMap.get(PublisherDao.class).clone();
        publisherDaoConfig.initIdentityScope(type);

        videoDaoConfig = daoConfigMap.get(VideoDao.class).clone();
        videoDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has an identity scope, so its cache exists from
        // the first query.
        bookDao = new BookDao(bookDaoConfig, this);
        courseDao = new CourseDao(courseDaoConfig, this);
        frameDao = new FrameDao(frameDaoConfig, this);
        frameCacheDao = new FrameCacheDao(frameCacheDaoConfig, this);
        lessonCacheDao = new LessonCacheDao(lessonCacheDaoConfig, this);
        publisherDao = new PublisherDao(publisherDaoConfig, this);
        videoDao = new VideoDao(videoDaoConfig, this);

        // Links each entity class to its DAO, so session-level calls given only an entity can find
        // the right DAO.
        registerDao(Book.class, bookDao);
        registerDao(Course.class, courseDao);
        registerDao(Frame.class, frameDao);
        registerDao(FrameCache.class, frameCacheDao);
        registerDao(LessonCache.class, lessonCacheDao);
        registerDao(Publisher.class, publisherDao);
        registerDao(Video.class, videoDao);
    }
    
    /**
     * Empties every DAO's identity cache. Objects already handed out are no longer reused, and the
     * next load reads fresh from the database.
     */
    public void clear() {
        bookDaoConfig.clearIdentityScope();
        courseDaoConfig.clearIdentityScope();
        frameDaoConfig.clearIdentityScope();
        frameCacheDaoConfig.clearIdentityScope();
        lessonCacheDaoConfig.clearIdentityScope();
        publisherDaoConfig.clearIdentityScope();
        videoDaoConfig.clearIdentityScope();
    }

    public BookDao getBookDao() {
        return bookDao;
    }

    public CourseDao getCourseDao() {
        return courseDao;
    }

    public FrameDao getFrameDao() {
        return frameDao;
    }

    public FrameCacheDao getFrameCacheDao() {
        return frameCacheDao;
    }

    public LessonCacheDao getLessonCacheDao() {
        return lessonCacheDao;
    }

    public PublisherDao getPublisherDao() {
        return publisherDao;
    }

    public VideoDao getVideoDao() {
        return videoDao;
    }

}
