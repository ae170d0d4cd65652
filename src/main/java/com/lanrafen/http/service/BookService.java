/*
 * Declares Retrofit GET endpoints, each returning an RxJava Observable that emits one ApiResult
 * wrapper once subscribed. The book detail and exercise-word calls pass the book id as a string
 * query parameter. The list, publisher and category calls take no arguments.
 */
package com.lanrafen.http.service;

import com.lanrafen.bean.Book;
import com.lanrafen.bean.ExeWord;
import com.lanrafen.bean.Publisher;
import com.lanrafen.bean.XimalayaCategroy;
import com.lanrafen.http.ApiResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Textbooks: the app's book list, publishers, a book's pages and its exercise words.
 */
public interface BookService {

    @GET("book/list")
    Observable<ApiResult<List<Book>>> getBookListByApp();

    @GET("book/publishers")
    Observable<ApiResult<List<Publisher>>> getPublisherListByApp();

    /**
     * Retrofit leaves a null bookId out of the query string instead of sending an empty value.
     */
    @GET("book/detail")
    Observable<ApiResult<Book>> getBookDetail(@Query("bookId") String bookId);

    @GET("book/exeWords")
    Observable<ApiResult<List<ExeWord>>> getExeWordList(@Query("bookId") String bookId);

    @GET("book/ximalayaCategories")
    Observable<ApiResult<List<XimalayaCategroy>>> getXimalayaCategroies();
}
