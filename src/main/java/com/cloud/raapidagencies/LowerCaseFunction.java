/*
 * A raw Function whose apply maps its input according to mode: mode 0 lowercases a String, mode 1
 * takes the package name of a ResolveInfo's activityInfo, and modes 2 and above lowercase a
 * NavItem's title. andThen and compose only delegate to the interface defaults.
 */
package com.cloud.raapidagencies;

import android.content.pm.ResolveInfo;


import java.util.function.Function;

public final class LowerCaseFunction implements Function {

	public final int mode;

	public LowerCaseFunction(int value) {
		this.mode = value;
	}

	public Function andThen(Function after) {
		return Function.super.andThen(after);
	}

	@Override
	public final Object apply(Object body) {
		switch (this.mode) {
			case 0:
				String e = (String) body;
				return e.toLowerCase();
			case 1:
				ResolveInfo resolveInfo = (ResolveInfo) body;
				return resolveInfo.activityInfo.packageName;
			case 2:
				NavItem e6 = (NavItem) body;
				return e6.title.toLowerCase();
			default:
				NavItem e12 = (NavItem) body;
				return e12.title.toLowerCase();
		}
	}

	public Function compose(Function before) {
		return Function.super.compose(before);
	}
}
