package librarys.support.callback;

/**
 * 
 * 功能描述 : 列表滑到底部时加载下一页
 */
public interface OnPagingListener {

	public void onPaging();
}
