/*
 * Feeds a list with one package's content archive, page by page, using CWAC EndlessAdapter wrapped
 * around a ContentArchiveAdapter. When the list reaches its end, EndlessAdapter asks
 * getPendingView for the loading row and calls cacheInBackground, which starts a
 * PackageArchiveOnlineAsyncTask for the current page. The task answers later through onItemsReady
 * or onItemsNotReady, and then OnPostBackData. The ui fields point at the newest pending row, so
 * those callbacks and tryLoadData need getPendingView to have run first. mPagingStart takes the
 * page number the task hands back in onItemsReady and is left alone on failure, so a retry reloads
 * the same page.
 */
package ir.norvizo.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.commonsware.cwac.endless.EndlessAdapter;
import com.pnikosis.materialishprogress.ProgressWheel;

import ir.norvizo.R;
import ir.norvizo.async.PackageArchiveOnlineAsyncTask;
import ir.norvizo.holder.ContentArchiveHolder;

import java.util.ArrayList;
import java.util.List;

public class PackageArchiveLoaderAdapter extends
		EndlessAdapter implements OnItemsReadyListener,View.OnClickListener {
	
	private ProgressWheel uiProgressLoading;
	private TextView uiTxvError;
	private TextView uiTxvLoading;
	private Button uiBtnTry;
	
	private final Activity mContext;
	/**
	 * Page index sent to the server, starting at 1; after the first ten items arrive the task
	 * hands back 2, which replaces this value.
	 */
	private int mPagingStart=1;
	private final long mPackageUid;
	private OnPostBackDataListener onPostBackDataListener;
	
	/**
	 * the loading list for just package content archive
	 * @param context
	 * @param packageUid
	 */
	public PackageArchiveLoaderAdapter(Activity context,long packageUid) {
		// The wrapped adapter starts with an empty list, and every page is appended to it in
		// onItemsReady.
		super(new ContentArchiveAdapter(context,new ArrayList<ContentArchiveHolder>()));
		this.mContext=context;
		this.mPackageUid=packageUid;
	}		
	
	/**
	 * set Event
	 * @param onPostBackDataListener
	 */
	public void setOnPostBackDataListener(OnPostBackDataListener onPostBackDataListener) {
		this.onPostBackDataListener = onPostBackDataListener;
	}
	
	@Override
	protected View getPendingView(ViewGroup parent) {			
		// A new row is inflated on each call and stored in the ui fields, so every later state
		// change acts on this newest row.
		View row=mContext.getLayoutInflater().inflate(R.layout.item_loading_list, null);					
		
		this.uiTxvLoading=(TextView)row.findViewById(R.id.item_loading_list_txv_loading);
		uiTxvLoading.setVisibility(View.VISIBLE);
		
		this.uiTxvError=(TextView)row.findViewById(R.id.item_loading_list_txv_error);
		uiTxvError.setVisibility(View.GONE);

		this.uiBtnTry=(Button)row.findViewById(R.id.item_loading_list_btn_try);
		uiBtnTry.setVisibility(View.GONE);
		// The retry button stays inert until an error state turns it on with this adapter as its
		// listener.
		uiBtnTry.setOnClickListener(null);
		
		this.uiProgressLoading=(ProgressWheel)row.findViewById(R.id.item_loading_list_progress_loading);
		uiProgressLoading.setVisibility(View.VISIBLE);
		uiProgressLoading.spin();
		
		return(row);
	}	
	
	/**
	 * try load data
	 */
	public void tryLoadData(){
		
		// Puts the pending row back into its spinning state before asking for the same page again.
		uiTxvLoading.setVisibility(View.VISIBLE);
		
		uiProgressLoading.setVisibility(View.VISIBLE);
		uiProgressLoading.spin();
		
		uiTxvError.setVisibility(View.GONE);
		
		uiBtnTry.setVisibility(View.GONE);
		uiBtnTry.setOnClickListener(null);
		
		try {
			this.cacheInBackground();
		} catch (Exception error) {}
		
	}
	
	/**
	 * event
	 */
	@Override
	protected boolean cacheInBackground() throws Exception {
		// The page size 10 is passed as the task parameter; items come back later on the UI thread
		// through the listener methods, not through this return value.
		new PackageArchiveOnlineAsyncTask(mContext, this, mPagingStart, mPackageUid)
			.execute(10);			
		// True tells EndlessAdapter that more data may follow, so the pending row stays in the
		// list while the task runs.
		return true;
	}
	
	/**
	 * event
	 */
	@Override
	protected void appendCachedData() {}
		
	/**
	 * event. Insert Data To Adapter.
	 */
	@Override
	public void onItemsReady(List<ContentArchiveHolder> holders,int pagingStart) {			
		// Stored before the size check, so an empty reply still advances the page.
		this.mPagingStart=pagingStart;
		if(holders.size()>0){
			((ContentArchiveAdapter)getWrappedAdapter()).addAll(holders);			
			// onDataReady makes EndlessAdapter refresh the list with the items just appended.
			onDataReady();
		}else if (getWrappedAdapter().isEmpty()) {
			// Empty reply with nothing shown yet: show the download message and enable retry.
			uiTxvLoading.setVisibility(View.GONE);
			
			uiProgressLoading.setVisibility(View.GONE);
			uiProgressLoading.stopSpinning();
			
			uiTxvError.setVisibility(View.VISIBLE);
			uiTxvError.setText(R.string.nh_message_download_text_first);
			
			uiBtnTry.setVisibility(View.VISIBLE);
			uiBtnTry.setOnClickListener(this);
		}else {
			// Empty reply after earlier pages: treat it as the end of the list, hide the spinner
			// and message, and leave retry off.
			uiTxvLoading.setVisibility(View.GONE);
			
			uiProgressLoading.setVisibility(View.GONE);
			uiProgressLoading.stopSpinning();
			
			uiTxvError.setVisibility(View.GONE);
			uiTxvError.setText("");
			
			uiBtnTry.setVisibility(View.GONE);
			uiBtnTry.setOnClickListener(null);
		}
	}
	
	/**
	 * event. display error on loading item.
	 */
	@Override
	public void onItemsNotReady(int pagingStart, String message) {
		
		// Shows the task's message on the pending row and enables retry.
		uiTxvLoading.setVisibility(View.GONE);
		
		uiProgressLoading.setVisibility(View.GONE);
		uiProgressLoading.stopSpinning();
		
		uiTxvError.setVisibility(View.VISIBLE);
		uiTxvError.setText(message);
		
		uiBtnTry.setVisibility(View.VISIBLE);
		uiBtnTry.setOnClickListener(this);
		
	}
	
	/**
	 * event. retry loading when the try button is clicked
	 */	
	@Override
	public void onClick(View v) {
		// Compares with the newest button, so a click on a button from an earlier pending row is
		// ignored.
		if(v==uiBtnTry)
			tryLoadData();			
	}
	/**
	 * event. Give Data From Wrapper Data To Fragment 
	 */
	@Override
	public void OnPostBackData(String message, int lastPage, int total) {
		// Tasks send a total of -1 on failure; forwarding is skipped when no listener has been
		// set.
		if(onPostBackDataListener!=null){
			onPostBackDataListener.OnPostBackData(message, lastPage, total);
		}
	}
	
	/**
	 * get item by content uid.
	 * @param uid
	 * @return
	 */
	public ContentArchiveHolder getItemByUid(long uid){		
		// Delegates to the wrapped adapter, which holds every page appended so far.
		return ((ContentArchiveAdapter)getWrappedAdapter()).getItemByUid(uid);
	}
}
