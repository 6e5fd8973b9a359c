// Stand-in for the maker's core library (com.talnora.core): the mark of every SDK callback.
package com.talnora.core.callback;

public interface EfunCallBack {
}
