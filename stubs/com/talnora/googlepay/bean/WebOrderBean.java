// Stand-in for the maker's Google Play billing library (com.talnora.googlepay): a web order (none is made here).
package com.talnora.googlepay.bean;

import java.io.Serializable;

public class WebOrderBean implements Serializable {
}
