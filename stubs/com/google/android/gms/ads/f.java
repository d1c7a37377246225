// Stand-in for the Google Mobile Ads AdView: a blank View of the banner's size; loading does nothing, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class f extends View {
	private e_2 size = e_2.a;

	public f(Context context) {
		super(context);
	}

	public void setAdSize(e_2 size) {
		this.size = size;
		requestLayout();
	}

	/**
	 * The unit id is ignored here; the real AdView keeps it for its ad requests.
	 */
	public void setAdUnitId(String unitId) {
	}

	public void a(b_2 request) {
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(size.width * density), widthSpec), resolveSize(Math.round(size.height * density), heightSpec));
	}
}
