/*
 * Keeps the app's C2D_MESSAGE permission name as a constant.
 */
package com.obriria.obriria;

public final class Manifest {

	public static final class permission {
		public static final String C2D_MESSAGE = "com.launcher.for.nokia.p1.permission.C2D_MESSAGE";
	}
}
