/*
 * Watches one file and runs a configured Runnable once the file has stopped changing for a set
 * time. afterPropertiesSet registers the file's parent folder with a WatchService and starts two
 * threads that share this object's state under one lock. The watch thread sets fileModified and
 * stamps latestModifyTimestamp whenever an event names the target file. The listener thread wakes
 * every 10 seconds and, once the flag is set and intervalForWait has passed since the latest
 * stamp, runs the listener inside a MethodContext carrying the principal and session captured at
 * startup, then clears the flag.
 */
package com.lorlevik.xworks.util;

import com.lorlevik.xworks.ConfigurationException;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;

import wt.log4j.LogR;
import wt.method.MethodContext;
import wt.util.WTThread;

/**
 * Monitor the file change, if the file is modified, a user-defined task will be
 * executed.
 */
public class FileModificationWatcher implements InitializingBean {

	private static final Logger log = LogR
			.getLogger(FileModificationWatcher.class.getName());

	private File targetFile;

	private Runnable fileModificationListener;

	/**
	 * Set by the watch thread and cleared by the listener thread after a run, both while holding
	 * lock.
	 */
	private boolean fileModified;

	// guarded by lock
	private long latestModifyTimestamp;

	/**
	 * Loops forever on the blocking take, so this thread runs for the life of the process.
	 */
	static class WatchFileRunnable implements Runnable {
		private FileModificationWatcher watcher;
		private WatchService watchService;

		WatchFileRunnable(FileModificationWatcher watcher,
				WatchService watchService) {
			this.watcher = watcher;
			this.watchService = watchService;
		}

		@Override
		public void run() {
			while (true) {
				WatchKey wk = null;
				try {
					// take the next signalled key, waiting until one is
					// available
					wk = watchService.take();

					// The folder is watched, not the file, so events for every entry in it arrive
					// here and are matched by file name alone; other names are only logged.
					for (WatchEvent<?> event : wk.pollEvents()) {
						Path changed = (Path) event.context();

						String targetFileName = watcher.getTargetFile()
								.getName();
						String changedFileName = changed.toFile().getName();

						if (changedFileName.equals(targetFileName)) {
							log.info(watcher.getTargetFile()
									+ " has been updated!");
							watcher.lock.lock();
							try {
                                watcher.fileModified = true;
                                // Every new event pushes the stamp forward, so repeated saves keep
                                // delaying the listener until the file has been quiet for
                                // intervalForWait.
                                watcher.latestModifyTimestamp = System
                                        .currentTimeMillis();
							} finally {
								watcher.lock.unlock();
							}
						} else {
							log.info(changed + " has been updated!");
						}
					}
				} catch (Throwable e) {
					log.error(
							"Exception when monitor the modification of file "
									+ watcher.getTargetFile(), e);
				} finally {
					// A key must be reset to deliver further events; false means it is no longer
					// valid, which is only logged while the loop keeps going.
					if (wk != null) {
						// reset the key
						boolean valid = wk.reset();
						if (!valid) {
							log.error("WatchKey for "
									+ watcher.getTargetFile()
									+ " has been unregisterede");
						}
					}
				}
			}
		}
	}

	/**
	 * Polls the shared flag rather than waiting for a signal, so the listener starts at the first
	 * 10 second poll after the quiet period ends. With the default 60000 ms wait and one save, it
	 * runs between 60 and about 70 seconds later.
	 */
	static class NotifyListenerRunnable implements Runnable {
		private FileModificationWatcher watcher;
		private Object effectivePrincipal;
		private Object sessionContext;

		NotifyListenerRunnable(FileModificationWatcher watcher,
				Object effectivePrincipal, Object sessionContext) {
			this.watcher = watcher;
			this.effectivePrincipal = effectivePrincipal;
			this.sessionContext = sessionContext;
		}

		@Override
		public void run() {
			while (true) {
				MethodContext ctx;
				// The lock is held for the whole listener run, so a change seen meanwhile blocks
				// the watch thread until the run ends; it then sets the flag again and causes one
				// more run later.
				watcher.lock.lock();
				try {
                    boolean fileModified = watcher.fileModified;
                    boolean WaitedLongEnough = System.currentTimeMillis()
                            - watcher.latestModifyTimestamp >= watcher.intervalForWait;
					if (fileModified && WaitedLongEnough) {
						watcher.latestModifyTimestamp = System
								.currentTimeMillis();

						log.info("File "
								+ watcher.getTargetFile()
								+ " has been updated, start to execute "
								+ watcher.fileModificationListener.getClass()
										.getName());
						ctx = null;
						try {
							// Each run gets a fresh MethodContext with the principal and session
							// captured in afterPropertiesSet, and it is unregistered in finally
							// even if the listener throws.
							ctx = new MethodContext("", null);
							ctx.setEffectivePrincipal(effectivePrincipal);
							ctx.setSessionContext(sessionContext);
							watcher.fileModificationListener.run();
						} catch (Throwable e) {
							log.error(
									"Exception when execute "
											+ watcher.fileModificationListener
													.getClass().getName(), e);
						} finally {
							if (ctx != null) {
								ctx.unregister();
							}
						}
						// Cleared even when the listener threw, since that exception is caught and
						// logged above, so a failed run is not retried until the file changes
						// again.
						watcher.fileModified = false;
						log.info("File " + watcher.getTargetFile()
								+ " has been updated, execute "
								+ watcher.fileModificationListener.getClass()
										.getName() + " finished!");
					}
				} catch (Throwable e) {
					log.error(
							"Exception when execute "
									+ watcher.fileModificationListener
											.getClass().getName(), e);
				} finally {
					watcher.lock.unlock();
				}

				// An interrupt is only logged and polling goes on, so interrupting this thread
				// does not stop it.
				try {
					Thread.sleep(10000);
				} catch (InterruptedException e) {
					log.error(e.getMessage(), e);
				}
			}

		}
	}

	/**
	 * Guards fileModified and latestModifyTimestamp between the two threads.
	 */
	private ReentrantLock lock = new ReentrantLock();

	/**
	 * The 10000 ms minimum enforced by the setter equals the listener thread's poll period.
	 */
	private long intervalForWait = 60000;

	private Thread fileModificationWatcherThread;
	private Thread fileModificationListenerThread;

	/**
	 * Set the target file
	 * 
	 * @param targetFile
	 */
	public void setTargetFile(File targetFile) {
		// A null argument fails here with NullPointerException before any check.
		if (!targetFile.exists()) {
			throw new ConfigurationException("File is not exists:" + targetFile);
		}
		if (!targetFile.isFile()) {
			throw new ConfigurationException("Not a file:" + targetFile);
		}
		this.targetFile = targetFile;
	}

	public File getTargetFile() {
		return targetFile;
	}

	public Runnable getFileModificationListener() {
		return fileModificationListener;
	}

	/**
	 * Set the listener that will be executed when the target file has been
	 * modified
	 * 
	 * @param fileModificationListener
	 */
	public void setFileModificationListener(Runnable fileModificationListener) {
		this.fileModificationListener = fileModificationListener;
	}

	/**
	 * Set the time in milliseconds to wait after the latest modification
	 * before the listener is executed. By default, the interval is 60 sec.
	 * 
	 * @param intervalForWait
	 */
	public void setIntervalForWait(long intervalForWait) {
		if (intervalForWait < 10000) {
			throw new ConfigurationException(
					"intervalForWait cannot less than 10 sec!");
		}
		this.intervalForWait = intervalForWait;
	}

	/**
	 * Must run after setTargetFile and setFileModificationListener; otherwise the Assert checks
	 * throw NullPointerException.
	 */
	public void afterPropertiesSet() throws Exception {
		Assert.notNull(targetFile, "Target file cannot be null!");
		Assert.notNull(fileModificationListener,
				"File modification listener cannot be null!");

		// WatchService can register only directories, so the parent folder is watched and events
		// are filtered by name later.
		File folder = getTargetFile().getParentFile();

		Path path = Paths.get(folder.getCanonicalPath());

		FileSystem fileSystem = path.getFileSystem();

		WatchService watchService = fileSystem.newWatchService();

		path.register(watchService, StandardWatchEventKinds.ENTRY_CREATE,
				StandardWatchEventKinds.ENTRY_MODIFY);

		fileModified = false;
		// Starting the stamp now means even a change seen right after startup waits the full
		// interval.
		latestModifyTimestamp = System.currentTimeMillis();

		Runnable watchFile = new WatchFileRunnable(this, watchService);
		// Captured on the thread that initializes this bean, so every listener run uses that
		// caller's principal and session.
		MethodContext methodContext = MethodContext.getContext();
		Runnable notifyListener = new NotifyListenerRunnable(this,
				methodContext.getEffectivePrincipal(),
				methodContext.getSessionContext());

		fileModificationWatcherThread = new Thread(watchFile,
				"File Modification Watcher:" + getTargetFile().getAbsolutePath());
		fileModificationListenerThread = new WTThread(notifyListener,
				"File Modification Listener:"
						+ getTargetFile().getAbsolutePath());

		// The listener thread starts first, but it only acts once the watch thread has set the
		// flag.
		fileModificationListenerThread.start();
		fileModificationWatcherThread.start();
	}

	/**
	 * Standalone check that prints java.io.File path accessors for one sample path; it creates no
	 * watcher.
	 */
	public static void main(String[] args) throws IOException {
		File file = new File("d:/temp/1.txt");
		System.out.println(file.isDirectory());
		System.out.println(file.isFile());
		System.out.println(file.exists());
		System.out.println(file.getAbsolutePath());
		System.out.println(file.getPath());
		System.out.println(file.getName());
		System.out.println(file.getParent());
		System.out.println(file.getCanonicalPath());
		System.out.println(file.getParentFile().getCanonicalPath());

	}
}
