/*
 * Declares an empty class with no fields or methods.
 */
package com.obtevan.wen.course.adapter;

public class SearchHuaTiAdapter {
}
