// Stand-in for SmartRefreshLayout 1.x (not served here): the layout as the listeners and creators see it.
package com.scwang.smartrefresh.layout.api;

/**
 * Handed to the refresh/load-more listeners and to the default header/footer creators; the
 * project's callbacks call nothing on it.
 */
public interface RefreshLayout {
}
