/*
 * Loads classes whose names start with configured package prefixes straight from .class files
 * under the codebase directory of wt.home, so that edited classes can be picked up again. The
 * static block reads the prefixes and the codebase path once. getClassFromCache returns a cached
 * Class, or builds a fresh loader and calls loadClass when there is no entry or the file is newer
 * than the recorded timestamp. loadClass reads the bytes through loadClassData and
 * getClassFileInCodebase, defines the class and stores its entry in the static classCache, which
 * every loader instance shares. Names outside the prefixes go to the system class loader.
 */
package com.lorlevik.xworks.playbox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.log4j.LogR;
import wt.util.WTProperties;

public class HotSwapClassLoader extends ClassLoader implements Serializable {

    private static final long serialVersionUID = -2620799540783650704L;

    private static final String CLASSNAME = HotSwapClassLoader.class.getName();

    private static final Logger logger = LogR.getLogger(CLASSNAME);

    private static final String WINDCHILL_CODEBASE;

    /**
     * Filled only by the static block; matching is plain startsWith, so a prefix "ext.a" also
     * matches "ext.ab.X".
     */
    private static final Set<String> PACKAGE_PREFIX_SET = new HashSet<String>();
    static {
        try {
            WTProperties properties = WTProperties.getLocalProperties();
            // Takes a comma-separated list and falls back to the single prefix
            // ext.ptc.xworks.playbox when the property is absent; for "a.b,,c.d" StringUtils.split
            // yields two prefixes, because adjacent commas produce no empty token.
            String packagePrefixs = properties.getProperty("com.lorlevik.xworks.hotswap.package", "ext.ptc.xworks.playbox");
            String[] prefixs = StringUtils.split(packagePrefixs, ",");
            for (String prefix : prefixs) {
                PACKAGE_PREFIX_SET.add(prefix);
            }
            // Any failure here fails class initialization, after which every later use of this
            // class throws NoClassDefFoundError.
            WINDCHILL_CODEBASE = properties.getProperty("wt.home") + File.separator + "codebase";
        } catch (Throwable t) {
            throw new ExceptionInInitializerError(t);
        }
    }

    /**
     * One cache entry per class name; lastModified is the file timestamp taken when the bytes were
     * read, and data holds those bytes only until defineClass consumes them.
     */
    static class ClassContentData {
        long lastModified = 0l;
        File classFile = null;
        Class<?> clazz = null;
        byte[] data = null;
    }

    private static ConcurrentHashMap<String, ClassContentData> classCache = new ConcurrentHashMap<String, ClassContentData>();

    public static Class<?> getClassFromCache(String className) throws ClassNotFoundException {

        if (!isHotSwapClass(className)) {
            throw new ClassNotFoundException(className + " is not in a hot-swap package " + PACKAGE_PREFIX_SET);
        }
        ClassContentData clazzInfo = classCache.get(className);
        Class<?> clazz = null;
        if (clazzInfo == null) {
            // Each reload uses its own loader instance, because a loader cannot define the same
            // class name twice. The returned Class is therefore distinct from earlier versions,
            // and any hot-swap classes it references are read again by that loader.
            HotSwapClassLoader classLoader = new HotSwapClassLoader();
            clazz = classLoader.loadClass(className);
            return clazz;
        } else if (clazzInfo.classFile.lastModified() > clazzInfo.lastModified) {
            HotSwapClassLoader classLoader = new HotSwapClassLoader();
            clazz = classLoader.loadClass(className);
            return clazz;
        } else {
            return clazzInfo.clazz;
        }
    }

    @Override
    public synchronized Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {

        if (logger.isDebugEnabled()) {
            logger.debug("loadClass - IN: " + className);
        }

        if (!isHotSwapClass(className)) {
            // Names outside the prefixes, such as java.lang.Object when a hot-swap class
            // references it, are resolved by the system class loader.
            return findSystemClass(className);
        }

        ClassContentData clazzInfo = loadClassData(className);
        clazzInfo.clazz = defineClass(className, clazzInfo.data, 0, clazzInfo.data.length);
        // Only the Class, the file and the timestamp stay cached; the bytes are not needed after
        // definition.
        clazzInfo.data = null;

        if (resolve) {
            resolveClass(clazzInfo.clazz);
        }

        // A newer entry replaces an older one, so the cache holds the most recently defined
        // version of each name.
        synchronized (classCache) {
            classCache.put(className, clazzInfo);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("loadClass - OUT: " + className);
        }
        return clazzInfo.clazz;
    }

    private static boolean isHotSwapClass(String className) {

        for (String prefix : PACKAGE_PREFIX_SET) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private ClassContentData loadClassData(String name) throws ClassNotFoundException {

        File classFile = getClassFileInCodebase(name);
        String fileName = classFile.getAbsolutePath();

        if (logger.isDebugEnabled()) {
            logger.debug("try to load class file name = " + fileName);
        }

        // A missing or unreadable file is reported as ClassNotFoundException carrying the absolute
        // path.
        if (!classFile.exists() || !classFile.canRead()) {
            throw new ClassNotFoundException(fileName);
        }

        ClassContentData clazzInfo = new ClassContentData();
        clazzInfo.classFile = classFile;
        clazzInfo.lastModified = classFile.lastModified();
        int fileLength = (int) classFile.length();
        // The buffer is sized from the file length read before opening the stream.
        clazzInfo.data = new byte[fileLength];
        try (FileInputStream file = new FileInputStream(fileName);) {
            file.read(clazzInfo.data);
        } catch (FileNotFoundException fnfe) {
            throw new ClassNotFoundException(fileName);
        } catch (IOException ioe) {
            throw new ClassNotFoundException(fileName);
        }
        return clazzInfo;

    }

    private static File getClassFileInCodebase(String className) {
        // For com.a.B with a codebase of /wt/codebase this yields /wt/codebase/com/a/B.class when
        // the separator is "/".
        String fileName = StringUtils.replace(className, ".", File.separator);
        fileName = WINDCHILL_CODEBASE + File.separator + fileName + ".class";
        File classFile = new File(fileName);
        return classFile;
    }

}
