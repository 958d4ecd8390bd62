// Stand-in for the InMobi SDK (ads are not rebuilt here): why a request failed.
package com.inmobi.monetization;

public enum IMErrorCode {
	NO_FILL
}
