/*
 * Declares no members, so an instance carries only what BaseResponse provides.
 */
package app.model;

public class EmptyRequest extends BaseResponse {
}
