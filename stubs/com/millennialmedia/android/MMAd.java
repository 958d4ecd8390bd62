// Stand-in for the Millennial Media SDK (ads are not rebuilt here): an ad.
package com.millennialmedia.android;

public interface MMAd {
}
