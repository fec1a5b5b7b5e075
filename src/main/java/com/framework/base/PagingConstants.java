/*
 * Page numbers start at 1, not 0.
 */
package com.framework.base;

public class PagingConstants {
    public static final int FIRST_PAGE = 1;
}
