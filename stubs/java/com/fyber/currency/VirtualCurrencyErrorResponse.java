// Stand-in for the Fyber SDK: a currency server error.
package com.fyber.currency;

public class VirtualCurrencyErrorResponse {
}
