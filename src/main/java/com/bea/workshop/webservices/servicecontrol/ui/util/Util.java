/*
 * Finds a file's JDT Java project by asking the file's project for the Java nature. The object JDT
 * registers for that nature is the IJavaProject itself, so a plain cast suffices.
 */
package com.bea.workshop.webservices.servicecontrol.ui.util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;

public class Util {
	/**
	 * The Java project holding the file, or null when its project has no Java nature or the nature
	 * can't be read.
	 */
	public static IJavaProject getJavaProject(IFile file) {
		try {
			return (IJavaProject) file.getProject().getNature(JavaCore.NATURE_ID);
		} catch (CoreException e) {
			return null;
		}
	}
}
