/*
 * Queries and writes of the BOOK table. Grade ids match by prefix, so grade "1" finds the books
 * of "11" and "12"; an empty grade or keyword matches every book.
 */
package com.lanrafen.dao;

import android.text.TextUtils;

import com.lanrafen.bean.Book;
import com.lanrafen.bean.BookDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class BookDaoHelper {

    private BookDaoHelper() {
    }

    private static BookDao getBookDao() {
        return MyDBHelper.getDaoSession().getBookDao();
    }

    /**
     * The keyword is a publisher id, or part of a book's name or keyword.
     */
    public static List<Book> getAllBook(String gradeId, String keyword) {
        QueryBuilder<Book> queryBuilder = getBookDao().queryBuilder();
        if (!TextUtils.isEmpty(gradeId)) {
            queryBuilder.where(BookDao.Properties.GradeId.like(gradeId + "%"));
        }
        if (!TextUtils.isEmpty(keyword)) {
            queryBuilder.whereOr(BookDao.Properties.PublisherId.eq(keyword),
                    BookDao.Properties.Name.like("%" + keyword + "%"),
                    BookDao.Properties.Keyword.like("%" + keyword + "%"));
        }
        return queryBuilder.list();
    }

    public static Book findById(String objectId) {
        return getBookDao().load(objectId);
    }

    public static void updateBook(Book book) {
        getBookDao().update(book);
    }

    /**
     * The books opened most recently first; books never opened are left out.
     */
    public static List<Book> getLastOpenBookList(int limit) {
        return getBookDao().queryBuilder()
                .where(BookDao.Properties.LastOpenTimestamp.gt(0))
                .orderDesc(BookDao.Properties.LastOpenTimestamp)
                .limit(limit)
                .list();
    }

    public static List<Book> getRandomBookList(int limit) {
        return getBookDao().queryBuilder()
                .orderRaw("RANDOM()")
                .limit(limit)
                .list();
    }

    /**
     * Stores the server's book list. A book already stored keeps the time it was last opened.
     */
    public static void saveBookInDB(List<Book> bookList) {
        BookDao bookDao = getBookDao();
        for (Book book : bookList) {
            Book stored = bookDao.load(book.getObjectId());
            if (stored != null) {
                book.setLastOpenTimestamp(stored.getLastOpenTimestamp());
            }
        }
        bookDao.insertOrReplaceInTx(bookList);
    }
}
