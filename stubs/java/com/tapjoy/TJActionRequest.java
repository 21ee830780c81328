// Stand-in for the Tapjoy SDK: the action request type of purchase and reward requests.
package com.tapjoy;

public interface TJActionRequest {
}
