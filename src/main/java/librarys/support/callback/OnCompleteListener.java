package librarys.support.callback;

/**
 * 
 * 功能描述 : 任务完成的回调
 */
public interface OnCompleteListener {

	public void obeyed();
}
