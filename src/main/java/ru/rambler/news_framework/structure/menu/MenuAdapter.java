/*
 * Shows MenuElem items in the navigation list using the nf_menu_item layout. The font and the
 * normal and selected colors are read once in the constructor; getView then writes title,
 * selection state, color, typeface and a left image into each row, marking the row whose index
 * equals Navigation.position. The last row also reveals an extra area and sets up an ad banner,
 * tagging the view so the same view is not set up twice.
 */
package ru.rambler.news_framework.structure.menu;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.news_framework.R;
import ru.rambler.news_framework.model.MenuElem;
import ru.rambler.news_framework.utils.AdsHelper;

public class MenuAdapter extends ArrayAdapter<MenuElem>
{
    private static final String TAG = MenuAdapter.class.getName();

	private final Resources resources;
	private final AssetManager assets;
	
	private Typeface fontTypeface;
	private int fontColor;
	private int selectedFontColor;
	
	public MenuAdapter(Context context) {
		this(context, new ArrayList<MenuElem>());
	}

	public MenuAdapter(Context context, List<MenuElem> objects) {
		super(context, R.layout.nf_menu_item, android.R.id.text1, objects);
		
		this.resources = getContext().getResources();
		this.assets = getContext().getAssets();
		
		// An empty font name leaves fontTypeface null, so applyFont keeps each row's layout
		// typeface.
		String fontName = resources.getString(R.string.nf_menu_font);
		if (!TextUtils.isEmpty(fontName)) {
			this.fontTypeface = Typeface.createFromAsset(assets, fontName);
		}
		this.fontColor = resources.getColor(R.color.nf_menu_font_color);
		this.selectedFontColor = resources.getColor(R.color.nf_menu_selected_font_color);
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View view = super.getView(position, convertView, parent);
    	TextView tv = (TextView)view.findViewById(android.R.id.text1);
        if (tv != null) {
            // Any exception while filling a row is logged, and the row is returned as far as it
            // was filled.
            try {
            	MenuElem menu = getItem(position);

                boolean isSelectedElem = position == Navigation.position.get();
                tv.setText(menu.title);

				tv.setSelected(isSelectedElem);
                // When both colors are equal, setTextColor is skipped and the layout's color
                // stays; otherwise the selected row gets selectedFontColor and the rest fontColor.
                if (fontColor != selectedFontColor) {
                    tv.setTextColor(isSelectedElem ? selectedFontColor : fontColor);
                }
				
				applyFont(tv);
				applyImage(tv, menu);

				// The last item carries the ad banner; the tag marks it as already set up
				if (position == getCount() - 1) {
					view.findViewById(R.id.nf_menu_last_item).setVisibility(View.VISIBLE);
					// The tag stays on the view after setup, so a view reused later as the last
					// row skips setupBanner.
					if (view.getTag() == null) {
						int adUrlResId = R.string.ads_menu;
						AdsHelper.setupBanner(getContext(), view, adUrlResId, -1);
						view.setTag(adUrlResId);
					}
				} else {
					view.findViewById(R.id.nf_menu_last_item).setVisibility(View.GONE);
				}
            } catch (Exception e) {
				Log.e(TAG, "Error: ", e);
            }
        }
        return view;
    }

	private void applyFont(TextView view) {
		if (fontTypeface != null) {
			view.setTypeface(fontTypeface);
		}
	}
	
	/**
	 * The bitmap is drawn as a square of nf_menu_image_size to the left of the text; without one
	 * the row shows no image.
	 */
	private void applyImage(TextView tv, MenuElem menu) {
		if (menu.imageBitmap != null) {
			int size = (int)resources.getDimension(R.dimen.nf_menu_image_size);
			int padding = (int)resources.getDimension(R.dimen.nf_menu_image_padding);
			
			Drawable img = new BitmapDrawable(resources, menu.imageBitmap);
			img.setBounds(0, 0, size, size);
			tv.setCompoundDrawables(img, null, null, null);
			tv.setCompoundDrawablePadding(padding);
		} else {
			// Clears any image a recycled row view kept from an item that had a bitmap.
			tv.setCompoundDrawables(null, null, null, null);
		}
	}
}
