/*
 * Creates and fills the RecyclerView rows of an article feed. getItemViewType turns each Article's
 * content type into a number, createViewHolder turns that number back into a ContentType to choose
 * one of three layouts, and bindViewHolder passes the holder to a binder that sets image, time and
 * title, description and fonts in that order. The binder is made once in the constructor through
 * the overridable createBinder. Its shared params (styler, placeholder, icons, screen width,
 * AQuery loader) are built once and reused for every row. Subclasses change layouts, holder or
 * binder by overriding the protected factory methods.
 */
package ru.rambler.news_framework.structure.articles;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;

import ru.rambler.news_framework.NFCommonData;
import ru.rambler.news_framework.R;
import ru.rambler.news_framework.model.Article;
import ru.rambler.news_framework.model.types.ContentType;
import ru.rambler.news_framework.model.types.IconType;
import ru.rambler.news_framework.structure.article.NFStyler;
import ru.rambler.news_framework.utils.ImageUtils;
import ru.rambler.news_framework.utils.TypefaceHelper;
import ru.rambler.news_framework.utils.UIUtils;
import ru.rambler.news_framework.utils.Utils;

public class NFFeedManagerImpl implements NFFeedManager
{
	protected final Activity activity;
	protected final LayoutInflater inflater;
	/**
	 * Created once per manager and used for every row, so anything it holds is shared across all
	 * bound holders.
	 */
	protected final NFFeedItemBinder binder;
	
	public NFFeedManagerImpl(Activity activity)
	{
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		// createBinder runs inside this constructor, so a subclass override runs before the
		// subclass's own fields are assigned and must not depend on them.
		this.binder = createBinder(activity);
	}

	protected NFFeedItemBinder createBinder(Activity activity)
	{
		return new NFFeedItemBinderImpl(activity);
	}

	// The view type is the ordinal of the item's content type
	@Override
	public int getItemViewType(Article item, int position)
	{
		return item.type.ordinal();
	}

	@Override
	public NFViewHolder createViewHolder(ViewGroup parent, int viewType)
	{
		View view = createView(this.inflater, parent, viewType);
		return createViewHolder(view);
	}
	
	protected NFViewHolder createViewHolder(View view)
	{
		return new NFFeedItemViewHolder(view);
	}
	
	protected View createView(LayoutInflater inflater, ViewGroup parent, int viewType)
	{
		// The viewType here is the ordinal produced by getItemViewType, mapped back through
		// ContentType.lookup; the two methods must stay matched or rows get the wrong layout.
		ContentType type = convertType(viewType);
		int layoutResId = getLayoutResId(type);
		
		// attachToRoot is false because RecyclerView adds the row itself; passing parent still
		// lets the layout's own layout params apply.
		return inflater.inflate(layoutResId, parent, false);
	}
	
	protected ContentType convertType(int viewType)
	{
		return ContentType.lookup(viewType);
	}
	
	protected int getLayoutResId(ContentType type)
	{
		int layoutResId;
		// Only BIG_IMAGE and URGENT have their own layouts; every other type, SMALL_IMAGE
		// included, uses nf_feed_item.
		switch (type) {
			case BIG_IMAGE:
				layoutResId = R.layout.nf_feed_item_big;
				break;
			
			case URGENT:
				layoutResId = R.layout.nf_feed_item_urgent;
				break;
			
			default:
				layoutResId = R.layout.nf_feed_item;
				break;
		}
		return layoutResId;
	}

	@Override
	public void bindViewHolder(NFViewHolder holder, int position, Article item)
	{
		// The cast relies on holders coming from createViewHolder; a subclass that returns a
		// different holder type must also override this method.
		bindViewHolder((NFFeedItemViewHolder) holder, item, position);
	}

	/**
	 * All four binder steps run on every bind, so each one must overwrite whatever a recycled
	 * holder showed for its previous item.
	 */
	protected void bindViewHolder(NFFeedItemViewHolder holder, Article item, int position)
	{
		binder.bindImage(holder, item, position);
		binder.bindTimeAndTitle(holder, item, position);
		binder.bindDescription(holder, item, position);
		binder.bindFonts(holder, item, position);
	}

	/**
	 * Looks up each view once. An id missing from the inflated layout leaves its field null, which
	 * is why the binder checks time, title and description for null before use.
	 */
	public static class NFFeedItemViewHolder extends NFViewHolder
	{
		public final CardView cardView;
		
		public final ViewGroup imageWrap;
		public final ImageView image;
		public final TextView title;
		public final TextView time;
		public final TextView description;
		
		public final ImageView bigImage;
		public final ImageView typeImage;

		public NFFeedItemViewHolder(View view)
		{
			super(view);
			this.cardView = (CardView) view.findViewById(R.id.nf_card_view);
			this.imageWrap = (ViewGroup) view.findViewById(R.id.nf_image_wrapper);
			this.image = (ImageView) view.findViewById(R.id.nf_image);
			this.title = (TextView) view.findViewById(R.id.nf_title);
			this.time = (TextView) view.findViewById(R.id.nf_time);
			this.description = (TextView) view.findViewById(R.id.nf_description);
			this.bigImage = (ImageView) view.findViewById(R.id.nf_big_image);
			this.typeImage = (ImageView) view.findViewById(R.id.nf_type_image);
		}
	}

	public interface NFFeedItemBinder
	{
		void bindImage(NFFeedItemViewHolder holder, Article item, int position);

		void bindTimeAndTitle(NFFeedItemViewHolder holder, Article item, int position);

		void bindDescription(NFFeedItemViewHolder holder, Article item, int position);

		void bindFonts(NFFeedItemViewHolder holder, Article item, int position);
	}
	
	/**
	 * Built once per binder and shared by all rows, so drawables, the styler and the AQuery loader
	 * are not recreated for each bind.
	 */
	protected static class NFFeedItemBinderParams
	{
		public final Context context;
		public final NFStyler feedStyler;
		
		public final Drawable imagePlaceholder;
		public final int screenWidth;
		
		public final Drawable photo;
		public final Drawable video;
		
		public final AQuery aq;

		public NFFeedItemBinderParams(Context context)
		{
			this.context = context;
			
			this.feedStyler = NFCommonData.mainFactory.createFeedItemStyler();
			
			Resources res = context.getResources();
			
			this.imagePlaceholder = res.getDrawable(R.drawable.nf_image_placeholder);
			this.screenWidth = Utils.getScreenWidth();
			
			this.photo = NFCommonData.resources.getDrawable(R.drawable.ic_photo);
			this.video = NFCommonData.resources.getDrawable(R.drawable.ic_video);

			this.aq = new AQuery(context);
		}
	}
	
	public static class NFFeedItemBinderImpl implements NFFeedItemBinder
	{
		protected final NFFeedItemBinderParams params;
		
		public NFFeedItemBinderImpl(Context context)
		{
			this.params = new NFFeedItemBinderParams(context);
		}
		
		@Override
		public void bindFonts(NFFeedItemViewHolder holder, Article item, int position)
		{
			// Text appearance resets the typeface, so it goes first. It is reapplied on every bind
			// rather than once per holder.
			if (holder.time != null) {
				holder.time.setTextAppearance(NFCommonData.context, R.style.NF_Article_List_Date);
			}
			TypefaceHelper.get().sans(holder.time, Typeface.BOLD);
			
			if (holder.title != null) {
				holder.title.setTextAppearance(NFCommonData.context, R.style.NF_Article_List_Title);
			}
			TypefaceHelper.get().sans(holder.title, Typeface.NORMAL);
			
			if (holder.description != null) {
				holder.description.setTextAppearance(NFCommonData.context, R.style.NF_Article_List_Desc);
			}
			TypefaceHelper.get().sans(holder.description);
		}
		
		@Override
		public void bindImage(NFFeedItemViewHolder holder, Article item, int position) {
			boolean visible;

			ImageView typeImage = holder.typeImage;
			if (item.type == ContentType.BIG_IMAGE) {
				// Replaces any picture left on a recycled holder before the new image load begins.
				holder.bigImage.setImageDrawable(params.imagePlaceholder);
				switch (item.iconType) {
				case PHOTO:
					typeImage.setImageDrawable(params.photo);
					break;
				case VIDEO:
					typeImage.setImageDrawable(params.video);
					break;
				default:
					typeImage.setImageDrawable(null);
					break;
				}

				UIUtils.setVisibility(holder.imageWrap, false);
				UIUtils.setVisibility(holder.bigImage, true);
				
				// Any icon type other than NONE shows the badge; e.g. PHOTO shows ic_photo, while
				// a type that is neither PHOTO, VIDEO nor NONE shows the badge with no drawable.
				visible = item.iconType != IconType.NONE;
				UIUtils.setVisibility(typeImage, visible);
				
				// The full screen width is passed as the target size for both the big and the
				// small image.
				ImageUtils.load(params.aq, holder.bigImage, item.image.url, params.screenWidth);
			} else {
				UIUtils.setVisibility(holder.bigImage, false);
				UIUtils.setVisibility(typeImage, false);
				if (item.type == ContentType.SMALL_IMAGE) {
					holder.image.setImageDrawable(params.imagePlaceholder);

					UIUtils.setVisibility(holder.imageWrap, true);
					ImageUtils.load(params.aq, holder.image, item.image.url, params.screenWidth);
				} else {
					UIUtils.setVisibility(holder.imageWrap, false);
				}
			}
		}

		@Override
		public void bindTimeAndTitle(NFFeedItemViewHolder holder, Article item, int position) {
			if (holder.time != null) {
				CharSequence time = params.feedStyler.getFormattedDate(item);
				holder.time.setText(time);
			}
			if (holder.title != null) {
				CharSequence title;
				// Without a separate time view the time goes into the title
				if (holder.time == null) {
					title = params.feedStyler.getTitleWithTime(item);

				} else {
					title = item.title;
				}
				holder.title.setText(title);
			}
		}

		@Override
		public void bindDescription(NFFeedItemViewHolder holder, Article item, int position) {
			if (holder.description != null) {
				// The subtitle is shown only for BIG_IMAGE items with a non-empty subtitle; e.g. a
				// SMALL_IMAGE item with a subtitle keeps the view hidden. The text is still set so
				// the view never keeps a previous row's subtitle.
				boolean visible = !TextUtils.isEmpty(item.subtitle) && item.type == ContentType.BIG_IMAGE;
				UIUtils.setVisibility(holder.description, visible);
				holder.description.setText(item.subtitle);
			}
		}
	}
}
