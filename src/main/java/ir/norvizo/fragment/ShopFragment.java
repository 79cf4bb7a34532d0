/*
 * Shows the shop's package list and keeps it in step with purchases and activation. A background
 * task fetches packages from the REST API, saves any bought package that is missing from the local
 * database, and hands the list back through the IAsyncTaskDataLoader callbacks, which drive a
 * LoadingBox and refill ShopListAdapter. onAttach must run before onCreate, because onCreate
 * builds the adapter and registers a broadcast receiver through the stored activity. The receiver
 * marks a row bought when a buy broadcast names its uid, and retries a failed load when
 * VerifyFragment broadcasts activation success. Tapping a row opens the package content if it is
 * bought, or the buy screen otherwise.
 */
package ir.norvizo.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.norvizo.R;
import ir.norvizo.activity.BuyActivity;
import ir.norvizo.activity.PackageContentActivity;
import ir.norvizo.application.AppConfig;
import ir.norvizo.connection.restapi.RestApi;
import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.io.ShopIo;
import ir.norvizo.connection.restapi.jto.ShopJto;
import ir.norvizo.database.Db;
import ir.norvizo.holder.ShopPackageHolder;
import ir.norvizo.mapper.ShopMapper;
import ir.norvizo.ui.LoadingBox;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends ListFragment implements View.OnClickListener, IAsyncTaskDataLoader<List<ShopPackageHolder>>
{
	// ================================================ //
	// ==================== Fields ==================== //
	// ================================================ //
	/** حالت نمایش لود */
	private LoadingBox mLoadingBox;

	/** اکتیویتی */
	private Activity mActivity;

	/** آداپتور چیدمان*/
	private ShopListAdapter mAdapter = null;

	// ================================================ //
	// ==================== Statis ==================== //
	// ================================================ //
	public static ShopFragment newInstance()
	{
		ShopFragment fragment = new ShopFragment();
		return fragment;
	}

	// ================================================= //
	// ================= Life cycles ================== //
	// ================================================= //

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		this.mActivity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// loadData returns true, so the three setup steps always run, in this order: initView
		// creates mLoadingBox, which onCreateView and the load callbacks use later.
		if (loadData())
		{
			initView();
			initAdapter();
			bindBuyService();
		}
	}

	/**
	 * Registered in bindBuyService and unregistered in onDestroy. It ignores every intent until
	 * the activity and the adapter both exist.
	 */
	BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent != null && mActivity != null && mAdapter!=null)
			{
				String action = intent.getAction();
				if(action.equals("ir.norvizo.action.buy"))
				{
					Bundle bundle = intent.getExtras();
					if(bundle != null)
					{
						// The uid comes from the long extra "id". The matching row is flipped to
						// bought in place and the list is redrawn, so it shows the unlock icon and
						// the next tap opens the content screen instead of the buy screen.
						long packageUid = bundle.getLong("id");
						ShopPackageHolder holder = mAdapter.getItemByUid(packageUid);
						if(holder!=null)
						{
							holder.isBought=true;
							mAdapter.notifyDataSetChanged();
						}
					}
				}
				else if(action.equals("ir.norvizo.action.activation.success"))
				{
					// retry loading if the previous attempt ended in the error state
					if(mLoadingBox!=null && mLoadingBox.getState()==2)
					{
						// The LoadingBox try button's listener is this fragment (see
						// onCreateView), so this runs onClick, which starts a new load.
						mLoadingBox.performTryClick();
					}
				}
			}
		}
	};

	private void bindBuyService()
	{
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ir.norvizo.action.buy");
		intentFilter.addAction("ir.norvizo.action.activation.success");
		// Registration uses the application context, so onDestroy must unregister from that same
		// context.
		mActivity.getApplicationContext().registerReceiver(mBroadcastReceiver, intentFilter);
	}

	private void initAdapter()
	{
		// Drops the rows of any previous adapter before replacing it, so refreshList shows an
		// empty list while its new load runs.
		if (mAdapter != null)
		{
			mAdapter.clear();
			mAdapter = null;
		}
		mAdapter = new ShopListAdapter(mActivity);
		setListAdapter(mAdapter);
	}

	private void initView()
	{
		// With a retained instance, the fragment object and its fields survive configuration
		// changes. onCreate, and with it the receiver registration, runs only once, while
		// onCreateView runs again for each new view.
		setRetainInstance(true);
		mLoadingBox = new LoadingBox();
	}

	private boolean loadData()
	{
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_shop, container, false);
		// Binds the loading box to the inflated layout around the list view, and routes its try
		// button back to onClick.
		mLoadingBox.setLayout(rootView, android.R.id.list);
		mLoadingBox.setOnClickTryButton(this);

		// A load starts only on a fresh creation; after a configuration change the retained
		// adapter still holds its rows.
		if (savedInstanceState == null)
			loadAsyncData();

		return rootView;
	}

	private void loadAsyncData()
	{
		ShopAsyncTask shopAsyncTask = new ShopAsyncTask(mActivity, this);
		shopAsyncTask.execute();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);

		// A bought package opens its content by uid. An unbought one opens the buy screen with its
		// image URL and uid, and a later buy broadcast with that uid flips the row.
		ShopPackageHolder holder = mAdapter.getItem(position);
		if(holder.isBought)
		{
			Intent intent = new Intent(mActivity, PackageContentActivity.class);
			intent.putExtra("package.uid", holder.uId);
			startActivity(intent);
		}
		else
		{
			Intent intent = new Intent(mActivity, BuyActivity.class);
			intent.putExtra("image", holder.imageUrl);
			intent.putExtra("package.uid", holder.uId);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v)
	{
		final int id = v.getId();
		// Only the loading box's retry button is handled here.
		if (id == mLoadingBox.getButtonId())
			loadAsyncData();
	}

	public void refreshList()
	{
		initAdapter();
		loadAsyncData();
	}

	// ================================================= //
	// ============= Asynctask Listener ============ //
	// ================================================= //

	@Override
	public void onPreExecuteAsyncDataLoader()
	{
		// Runs on the UI thread before the background work, so the loading state shows before the
		// request goes out.
		mLoadingBox.setState(1);
	}

	@Override
	public void onCompleteAsyncDataLoader(List<ShopPackageHolder> data, String subjectMessage, String detailMessage)
	{
		// Clear then addAll replaces the rows instead of appending to them, so repeated loads
		// never duplicate packages.
		mLoadingBox.setState(4);
		if (mAdapter != null)
		{
			mAdapter.clear();
			mAdapter.addAll(data);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onErrorAsyncDataLoader(String subjectMessage, String detailMessage)
	{
		// Shows the server's detail message and sets state 2, the value the activation receiver
		// checks before it retries.
		mLoadingBox.setMessage(detailMessage);
		mLoadingBox.setState(2);
	}

	@Override
	public void onDestroy()
	{
		try
		{
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered; the exception is ignored so that destruction continues.
			mActivity.getApplicationContext().unregisterReceiver(mBroadcastReceiver);
		}
		catch (Exception ex)
		{
		}
		super.onDestroy();
	}

	// ================================================= //
	// ==================== Async Task ================= //
	// ================================================= //

	public class ShopAsyncTask extends AsyncTask<Void, Void, Object>
	{
		private IAsyncTaskDataLoader<List<ShopPackageHolder>> mListener;
		private Activity mActivity;

		public ShopAsyncTask(Activity activity, IAsyncTaskDataLoader<List<ShopPackageHolder>> listener)
		{
			mListener = listener;
			mActivity = activity;
		}

		@Override
		protected void onPreExecute()
		{
			if (mListener != null)
				mListener.onPreExecuteAsyncDataLoader();
		}

		/**
		 * Runs off the UI thread. getShopPackage fills shopIo.postBack, and a result is accepted
		 * only with status 1 and a non-null package list. The FeedbackHolder it returns signals
		 * failure through a null holders field, which onPostExecute checks.
		 */
		@Override
		protected FeedbackHolder doInBackground(Void... params)
		{
			RestApi restApi = new RestApi(mActivity);

			ShopIo shopIo = new ShopIo();
			restApi.getShopPackage(shopIo);

			List<ShopJto.Package> shopJto = shopIo.postBack.getResult();
			FeedbackHolder feedbackHolder = new FeedbackHolder();

			if (shopIo.postBack.status == 1 && shopJto != null)
			{
				List<ShopPackageHolder> shopPackageHolders = ShopMapper.convertJtoToHolder(shopJto);
				feedbackHolder.postBack = shopIo.postBack;
				feedbackHolder.holders = shopPackageHolders;

				// store bought packages that are not yet in the local database
				for (ShopPackageHolder holder : shopPackageHolders)
				{
					// Inserts each bought package that is not yet stored under its uid. If one
					// insert fails, the whole result becomes an error with a database message and
					// the loop stops, so no list is shown. Packages inserted before the failure
					// stay saved.
					if (holder.isBought && !Db.ShopPackage.existUid(holder.uId))
					{
						boolean isSave = Db.ShopPackage.insert(ShopMapper.convertHolderToModel(holder));
						if (!isSave)
						{
							// getString here is the enclosing fragment's own method, reached
							// through this inner class.
							feedbackHolder.postBack.subjectMessage = getString(R.string.nh_ws_message_error_subject);
							feedbackHolder.postBack.detailMessage = getString(R.string.nh_message_error_insert_db);
							feedbackHolder.holders = null;
							break;
						}
					}
				}
			}
			else
			{
				// The server's postBack is passed on unchanged, so its messages reach
				// onErrorAsyncDataLoader.
				feedbackHolder.postBack = shopIo.postBack;
				feedbackHolder.holders = null;
			}

			return feedbackHolder;
		}

		@Override
		protected void onCancelled()
		{

		}

		@Override
		protected void onPostExecute(Object result)
		{
			// A null holders field means an API failure or a database failure; anything else is a
			// success, even an empty list.
			FeedbackHolder feedbackHolder = (FeedbackHolder) result;
			if (feedbackHolder.holders == null)
			{
				if (mListener != null)
					mListener.onErrorAsyncDataLoader(feedbackHolder.postBack.subjectMessage, feedbackHolder.postBack.detailMessage);
			}
			else
			{
				if (mListener != null)
					mListener.onCompleteAsyncDataLoader(feedbackHolder.holders, feedbackHolder.postBack.subjectMessage, feedbackHolder.postBack.detailMessage);
			}
		}

		/**
		 * Pairs the mapped rows with the server postBack whose messages go to the listener.
		 */
		private class FeedbackHolder
		{
			public List<ShopPackageHolder> holders;
			public WrapperPostBack postBack;
		}
	}

	/**
	 * Keeps its own list of ShopPackageHolder. The fragment changes that list only through clear
	 * and addAll, then calls notifyDataSetChanged.
	 */
	public static class ShopListAdapter extends BaseAdapter
	{
		/** اکتیویتی */
		private final Activity mContext;

		/** لیست داده‌ای مرتبط با آداپتر */
		private final List<ShopPackageHolder> mShopPackageHolders = new ArrayList<ShopPackageHolder>();

		private final DisplayImageOptions imageOption;

		public final int mEnableIconColor;
		public final int mDisableIconColor;

		/**
		 * Caches a row's child views in the row's tag, so findViewById runs only when a row is
		 * first inflated.
		 */
		static class ViewHolder
		{
			public TextView  h1;
			public TextView  h2;
			public TextView  icLock;
			public TextView  lockLabel;
			public TextView  price;
			public CircleImageView imgZaker;
		}

		public ShopListAdapter(Activity context)
		{
			mContext = context;
			imageOption = AppConfig.createDisplayImageOptionsForArchiveAdapter();
			mEnableIconColor    = mContext.getResources().getColor(R.color.nh_color_contentlist_icon);
			mDisableIconColor   = mContext.getResources().getColor(R.color.nh_color_contentlist_icon_disable);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			final View rowView;

			// A recycled row already carries its ViewHolder tag and is reused as is.
			if (convertView == null)
			{
				rowView = mContext.getLayoutInflater().inflate(R.layout.item_shop, null);

				ViewHolder viewHolder = new ViewHolder();
				viewHolder.h1 = (TextView) rowView.findViewById(R.id.item_shop_txv_h1);
				viewHolder.h2 = (TextView) rowView.findViewById(R.id.item_shop_txv_h2);
				viewHolder.icLock   = (TextView) rowView.findViewById(R.id.item_shop_txv_iclock);
				viewHolder.lockLabel   = (TextView) rowView.findViewById(R.id.item_shop_txv_locklabel);
				viewHolder.price    = (TextView) rowView.findViewById(R.id.item_shop_txv_price);
				viewHolder.imgZaker = (CircleImageView) rowView.findViewById(R.id.item_shop_img_zaker);
				rowView.setTag(viewHolder);
			}
			else
			{
				rowView = convertView;
			}

			ViewHolder holder = (ViewHolder) rowView.getTag();
			ShopPackageHolder item = mShopPackageHolders.get(position);

			holder.h1.setText(item.title);
			holder.h2.setText(item.description);
			// The icon and the label both switch on isBought, so a row updated by the buy
			// broadcast redraws with the bought versions.
			holder.icLock.setText(item.isBought?R.string.icon_nava_unlock5:R.string.icon_nava_lock27);
			holder.lockLabel.setText(item.isBought?"خریده\nشده":"خرید\nبسته");
			holder.price.setText(item.price);

			// ImageLoader loads the image asynchronously into the circular view, using the options
			// built in the constructor.
			ImageLoader.getInstance().displayImage(item.imageUrl, holder.imgZaker, imageOption);

			return rowView;
		}

		@Override
		public int getCount()
		{
			return mShopPackageHolders.size();
		}

		@Override
		public ShopPackageHolder getItem(int position)
		{
			return mShopPackageHolders.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// Returns -1 when the list is empty, otherwise the package uid. For example, a row
			// with uId 42 gives id 42, which ListView passes on to onListItemClick.
			return mShopPackageHolders.size() <= 0 ? -1 : mShopPackageHolders.get(position).uId;
		}

		public void clear()
		{
			mShopPackageHolders.clear();
		}

		public void addAll(List<ShopPackageHolder> data)
		{
			mShopPackageHolders.addAll(data);
		}

		public ShopPackageHolder getItemByUid(long uid)
		{
			// A linear search that returns the first row with that uid, or null when none matches.
			for(ShopPackageHolder shopPackageHolder : mShopPackageHolders)
			{
				if(shopPackageHolder.uId == uid)
					return shopPackageHolder;
			}
			return null;
		}
	}
}
