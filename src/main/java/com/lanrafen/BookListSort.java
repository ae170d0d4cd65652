/*
 * Static sort hook for Book lists; its body leaves the list untouched.
 */
package com.lanrafen;

import com.lanrafen.bean.Book;

import java.util.List;

public class BookListSort {
    public static void sort(List<Book> list) {
    }
}
