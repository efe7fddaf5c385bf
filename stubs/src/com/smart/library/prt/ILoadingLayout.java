// Stand-in for the maker's helper library com.smart.library (not served): labels of a pull-to-refresh loader.
package com.smart.library.prt;

public interface ILoadingLayout {

    void setPullLabel(String label);

    void setRefreshingLabel(String label);

    void setReleaseLabel(String label);
}
