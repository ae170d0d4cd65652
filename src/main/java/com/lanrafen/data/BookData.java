/*
 * Supplies book and course data as RxJava Observables or plain lists, reading books through
 * BookDaoHelper and files at BookUtils paths, and calling BookService and CourseService over HTTP.
 * Book lists come from the local database first. A refresh with a network connection emits the
 * local list, saves the server list into the database, then emits a fresh local query. Book
 * details come from a downloaded JSON file when one exists, otherwise from the server. Network
 * calls run on the io scheduler and deliver on the Android main thread.
 */
package com.lanrafen.data;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.lanrafen.BookListSort;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.Course;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.Page;
import com.lanrafen.dao.BookDaoHelper;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.BookService;
import com.lanrafen.http.service.CourseService;
import com.lanrafen.utils.BookUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileReader;
import java.util.List;

public class BookData {


    public static Observable<List<Book>> getRecommendBookList(final Book book) {
        return Observable.create((ObservableEmitter<List<Book>> emitter) -> {

            // Queries books matching the given book's grade id with no keyword filter. If fewer
            // than two match and the id is longer than one character, the query is repeated with
            // only its first character, e.g. grade id "32" falls back to "3".
            List<Book> bookList = BookDaoHelper.getAllBook(book.getGradeId(), "");
            //如果小于两本之后，再去获取更低一个年级的数据
            if (bookList.size() < 2 && book.getGradeId().length() > 1) {
                bookList = BookDaoHelper.getAllBook(book.getGradeId().substring(0, 1), "");
            }
            emitter.onNext(bookList);
            emitter.onComplete();
        });
    }

    public static Observable<List<Book>> getBookList(String keyWords, boolean isRefresh, String gradeId) {
        // The local query and sort run when this method is called, not when the Observable is
        // subscribed.
        List<Book> bookList = BookDaoHelper.getAllBook(gradeId, keyWords);

        BookListSort.sort(bookList);

        // The local-only path is taken when offline, or when not refreshing and the database
        // already has matches; when connected, an empty local list forces a network fetch.
        if (!NetworkUtils.isConnected() || (!isRefresh && bookList.size() != 0)) {
            return Observable.create((ObservableEmitter<List<Book>> emitter) -> {
                emitter.onNext(bookList);
                emitter.onComplete();
            });
        } else {
            return Observable.create((ObservableEmitter<List<Book>> emitter) -> {
                // The local list is emitted first, then the same list object is cleared and
                // refilled after the server reply, so a subscriber holding the first emission sees
                // its contents change.
                emitter.onNext(bookList);
                // Failures reach SimpleObserver2's default onError, which only prints the trace,
                // so the outer Observable neither emits the second list nor completes.
                HttpServiceGenerator.createService(BookService.class)
                        .getBookListByApp()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((SimpleObserver2<ApiResult<List<Book>>>) bookListApiResult -> {
                            //存入数据库
                            BookDaoHelper.saveBookInDB(bookListApiResult.getData());

                            bookList.clear();
                            bookList.addAll(BookDaoHelper.getAllBook(gradeId, keyWords));
                            BookListSort.sort(bookList);

                            emitter.onNext(bookList);
                            emitter.onComplete();
                        });
            });
        }
    }

    /**
     * 获取本地保存的图书列表
     *
     * @return
     */
    public static List<Book> getLocalBookList() {
        return BookDaoHelper.getAllBook("", "");
    }


    public static Observable<Book> getBookDetail(String bookId) {

        if (BookUtils.isHaveLocal(bookId)) {
            return Observable.create((ObservableEmitter<Book> emitter) -> {
                File localJsonFile = BookUtils.getBookJsonFile(bookId);
                File localBookPageDir = BookUtils.getBookPageDir(bookId);
                File localMp3Dir = BookUtils.getBookMp3Dir(bookId);

                Book book;
                // try-with-resources closes the reader; a read or parse exception thrown here is
                // passed by Observable.create to the subscriber's onError.
                try (FileReader fileReader = new FileReader(localJsonFile)) {
                    book = new Gson().fromJson(fileReader, Book.class);
                }

                //生成页图片，本地路径
                for (Page page : book.getPageList()) {
                    // Page images use zero-padded three-digit names, e.g. page number 7 maps to
                    // <pageDir>/page_007.jpg.
                    page.setLocalPath(String.format("%s/page_%03d.jpg", localBookPageDir.getPath(), page.getPageNo()));
                    //生成本地mp3路径
                    for (Frame frame : page.getFrameList()) {
                        frame.setLocalMp3Path(localMp3Dir.getPath() + "/" + frame.getMp3Name());
                    }
                }
                emitter.onNext(book);
                emitter.onComplete();
            });
        }
        // The remote detail is emitted as returned, without local page or mp3 paths set.
        return Observable.create((ObservableEmitter<Book> emitter) -> HttpServiceGenerator.createService(BookService.class)
                .getBookDetail(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<Book>>) bookApiResult -> {
                    emitter.onNext(bookApiResult.getData());
                    emitter.onComplete();
                }));
    }


    /**
     * 获取和教材有关系课列表
     *
     * @param book
     * @return
     */
    public static Observable<List<Course>> getRecommendCourseByBook(Book book) {
        return Observable.create((ObservableEmitter<List<Course>> emitter) -> {
            HttpServiceGenerator.createService(CourseService.class)
                    .getCourseListBySearch(book.getKeyword())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(courseListApiResult -> {
                        emitter.onNext(courseListApiResult.getData());
                        emitter.onComplete();
                    }, emitter::onError);

        });

    }

    public static void updateOpenTime(String bookId){
        Book book = BookDaoHelper.findById(bookId);
        // Stamps the current time in milliseconds and writes the book back through BookDaoHelper.
        book.setLastOpenTimestamp(System.currentTimeMillis());
        BookDaoHelper.updateBook(book);
    }

    public static List<Book> getLastOpenBookList(int limit) {
        return BookDaoHelper.getLastOpenBookList(limit);
    }

    /**
     * 随机获取图书列表
     */
    public static List<Book> getRandomBookList(int limit) {
        return BookDaoHelper.getRandomBookList(limit);
    }

    public static List<Book> getLocalBookList(String gradeId, String searchText) {
        return BookDaoHelper.getAllBook(gradeId, searchText);

    }

}
