/*
 * Treats the builder's compiled class output folder as an XMLBeans bindings data source, so
 * classes compiled there are checked alongside the jar-based sources.
 */
package com.bea.workshop.webservices.servicecontrol.ui.util;

import com.bea.control.servicecontrol.internal.validation.BindingsCheckException;
import com.bea.control.servicecontrol.internal.validation.BindingsClassNameReference;
import com.bea.control.servicecontrol.internal.validation.BindingsDataSource;

import java.io.File;

import weblogic.wsee.wsdl.WsdlDefinitions;

public class XmlBeansFromBuilderDataSource
	extends BindingsDataSource
	{
	private File classesDir;
	
	public XmlBeansFromBuilderDataSource(File classesDir, WsdlDefinitions wsdlDefinitions) throws BindingsCheckException {
		// 2 = xmlbeans data source type
		super(classesDir, (short) 2, new BindingsClassNameReference(wsdlDefinitions));
		
		this.classesDir = classesDir;
	}
	
	protected boolean 
	isClassInBindingsDataSource(String className) 
		throws BindingsCheckException
		{
			// A class counts as present when the file name derived from its class name exists
			// under classesDir.
			return new File(classesDir, convertClassNameToFileName(className)).exists();
		}		
	}
