/*
 * Adds no fields or methods to BaseResponse, so an instance carries only inherited state.
 */
package app.model;

public class EmptyResponse extends BaseResponse{
}
