/*
 * Carries only the status code, message and error list it inherits from BaseResponse.
 */
package com.dornetro.onlinestore.network.response;

public final class AddDeliveryAddressResponse extends BaseResponse {

}
