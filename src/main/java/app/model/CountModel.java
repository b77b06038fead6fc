/*
 * Carries one int count on a BaseResponse subtype, zero until setCount runs.
 */
package app.model;

public class CountModel extends BaseResponse{
    
    public void setCount(int count) {
        this.count = count;
    }
    
    private int count;
}
