/*
 * Static helpers for an Android app that read, write, append to and trim files byte by byte, copy
 * assets, delete files and directory trees, pack and unpack zip archives, save bitmaps, and map
 * image files to and from MediaStore URIs. Most methods open their own stream or RandomAccessFile,
 * do their work in one pass and close it, reporting failure by returning false, 0 or null rather
 * than throwing. The private helpers deleteFile and deleteDirectory sit behind deleteFileFromPath,
 * zipFile recurses for zip, and isInsideDir checks every extracted path in both unzip methods.
 * Nothing is shared between calls except the read cap constant.
 */
package com.zennolor.commons.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class FileUtils {

    /**
     * Upper bound on the bytes readString allocates and reads at once: 4 × 1024 × 1024 = 4194304
     * bytes. Longer files come back truncated to this length.
     */
    private static final int MAX_BUFFER_LEN = 4 * 1024 * 1024;

    /**
     * append line to file.
     *
     * @param line   may be null or empty
     * @param isOver true to recreate the file before appending
     */
    public static boolean appendLine(String path, String line, boolean isOver) {
        // A null path returns false without touching the disk.
        if (path == null) {
            return false;
        }
        try {
            File file = new File(path);
            // A missing file is created; with isOver an existing file is deleted and recreated, so
            // the append below starts from an empty file.
            if (!file.exists()) {
                file.createNewFile();
            } else if (isOver) {
                file.delete();
                file.createNewFile();
            }

            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            // Seeking to the current length makes the "rw" handle append instead of overwriting
            // from offset 0. The line is written as given, with no separator added, so callers
            // must include their own '\n'.
            raf.seek(raf.length());
            if (line != null && line.length() > 0) {
                // Encoded as UTF-8. A null or empty line writes nothing but still creates or
                // empties the file and returns true.
                raf.write(line.getBytes("utf-8"));
            }
            raf.close();

            return true;
        } catch (IOException e) {
            L.d("appendLine failed. " + path);
        }
        return false;
    }

    /**
     * True for any existing regular file and for a directory with at least one child; an empty
     * directory, a missing path or a null path gives false, and caught exceptions also give false.
     */
    public static boolean checkFileExist(String sourceFilePath) {
        if (sourceFilePath == null) {
            L.d("sourceFilePath is null");
            return false;
        }

        try {
            File file = new File(sourceFilePath);
            if (file.exists()) {
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    return files.length > 0;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Copies one asset to the descFile path, replacing any existing file, and returns true only
     * when the copy and both closes succeed.
     */
    public static boolean copyAssetFile(Context ctx, String descFile, String assetFile) {
        L.d("desc file = " + descFile + ", asset file = " + assetFile);
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        boolean success = false;

        try {
            // 获取资源文件管理器
            inputStream = ctx.getAssets().open(assetFile);

            // The asset is copied in chunks until the end of the stream is reached.
            // 创建byte数组，用于存放资源文件中读取来的数据
            byte[] buffer = new byte[1024];

            // The destination is opened only after the asset opened, so a missing asset leaves no
            // destination file behind.
            fileOutputStream = new FileOutputStream(descFile);
            int size;
            // Each read fills up to 1024 bytes and returns -1 at the end; only size bytes are
            // written, so a short final chunk is not padded.
            while ((size = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, size);
            }

            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failure while closing turns an otherwise complete copy into a false result.
                success = false;
            }
        }
        return success;
    }

    /**
     * @param dir full path.
     * @return true if the directory and everything in it were deleted, false otherwise
     *         (also when dir does not exist or is not a directory).
     */
    private static boolean deleteDirectory(String dir) {

        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dir.endsWith(File.separator)) {
            // The trailing separator does not change which directory File refers to.
            dir = dir + File.separator;
        }

        File dirFile = new File(dir);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            return false;
        }

        boolean flag = true;

        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // Depth first: regular files go through deleteFile, anything else recurses. The first
        // failure stops the loop, so the remaining children and this directory stay on disk.
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else {// 删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }

        // This directory is removed only after every child went, because File.delete fails on a
        // non-empty directory.
        if (!flag) {
            return false;
        }

        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when the path exists, is a regular file and File.delete succeeds; directories,
     * missing paths and null all give false.
     */
    private static boolean deleteFile(String filePath) {
        if (filePath == null) {
            L.d("filePath is null");
            return false;
        }

        boolean flag = false;
        try {
            File file = new File(filePath);
            // 路径为文件且存在则进行删除
            if (file.exists() && file.isFile()) {
                flag = file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Chooses the directory or file deleter by what is on disk. Their results are not passed on,
     * so the caller gets no signal of a partial deletion.
     */
    public static void deleteFileFromPath(String sourceFilePath) {
        if (sourceFilePath == null) {
            L.d("sourceFilePath is null");
            return;
        }

        try {
            File file = new File(sourceFilePath);
            if (file.exists()) {
                if (file.isDirectory()) {
                    deleteDirectory(sourceFilePath);
                } else {
                    deleteFile(sourceFilePath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the first lines lines, counted by '\n' bytes, from the front of the file in place
     * and returns true unless the file is missing or an IOException occurs.
     */
    public static boolean deleteLines(String path, int lines) {
        if (path == null) {
            return false;
        }
        try {
            File file = new File(path);
            if (!file.exists()) {
                return false;
            }

            RandomAccessFile raf = new RandomAccessFile(file, "rw");

            int b = raf.read();
            int lineCount = 0;
            int len = 0;
            int pos = -1;
            while (b != -1) {
                len++;
                if (b == '\n') {
                    lineCount++;
                    if (lineCount == lines) {
                        pos = len;
                        break;
                    }
                }
                b = raf.read();
            }

            if (lineCount < lines) { // delete all
                raf.setLength(0);
                raf.close();
                return true;
            }
            if (lines == 0) {
                raf.close();
                return true;
            }

            // The tail after pos is read into one array, the file is truncated to zero, and the
            // tail is written back at offset 0.
            if (pos > 0) {
                raf.seek(pos);
                byte[] tmp = new byte[(int) (raf.length() - pos)];
                raf.read(tmp);
                raf.setLength(0);
                raf.seek(0);
                raf.write(tmp);
                raf.close();
            }

            return true;
        } catch (IOException e) {
            L.d("deleteLine file failed. " + path);
        }
        return false;
    }

    /**
     * 获取指定路径所在空间的剩余可用容量字节数
     *
     * @return 剩余空间大小 单位Byte
     */
    public static long getFileAvailableSize(File filePath) {
        // Free bytes available to the app is available blocks times block size, computed in long;
        // for example 1000 blocks × 4096 bytes = 4096000. Any exception from StatFs yields 0.
        long blocSize, availaBlock;
        try {
            StatFs stat = new StatFs(filePath.getPath());
            blocSize = stat.getBlockSize();
            availaBlock = stat.getAvailableBlocks();
            return availaBlock * blocSize;
        } catch (Exception e) {
            L.e("getFileAvailableSize error: " + e.toString());
            return 0;
        }
    }

    public static int getFileLenth(String path) {

        // The size is cast to int, and a missing file or an IOException gives 0.
        int length = 0;
        try {
            File file = new File(path);
            if (!file.exists()) {
                return 0;
            }

            RandomAccessFile raf = new RandomAccessFile(file, "r");

            length = (int) raf.length();

            raf.close();
        } catch (IOException e) {
            L.d("getLogFileLenth file failed. " + path);
        }
        return length;
    }

    /**
     * Counts '\n' bytes and adds one when the last byte is not a newline. Examples: "a\nb" gives
     * 2, "a\nb\n" gives 2, an empty file gives 0. A null or missing path gives 0.
     */
    public static int getFileLineCount(String path) {
        if (path == null) {
            return 0;
        }
        int lineCount = 0;
        try {
            File file = new File(path);
            if (!file.exists()) {
                return 0;
            }

            RandomAccessFile raf = new RandomAccessFile(file, "r");

            int b = raf.read();
            int lastB = -1;
            while (b != -1) {

                if (b == '\n') {
                    lineCount++;
                }
                lastB = b;
                b = raf.read();
            }

            // lastB > 0 excludes an empty file, where lastB stays -1; a final zero byte is also
            // not counted as a line.
            if (b == -1 && lastB > 0 && lastB != '\n') { // 以非换行符为结尾的文件 + 1
                lineCount++;
            }

            raf.close();
        } catch (IOException e) {
            L.d("getFileLineCount file failed. " + path);
        }
        return lineCount;
    }

    /**
     * Returns bare names, not full paths: the direct children of a directory, or a one-element
     * list with the file's own name. A missing path or an empty directory gives an empty list,
     * while a null path gives null. Order is whatever listFiles returns.
     */
    public static List<String> getFileNameListFromPath(String sourceFilePath) {
        if (sourceFilePath == null) {
            L.d("sourceFilePath is null");
            return null;
        }

        List<String> fileList = new ArrayList<String>();
        try {
            File file = new File(sourceFilePath);
            if (file.exists()) {
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    if (files.length > 0) {
                        for (File fileItem : files) {
                            fileList.add(fileItem.getName());
                        }
                        return fileList;
                    }
                } else {
                    fileList.add(file.getName());
                    return fileList;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileList;
    }

    /**
     * Finds the image's row in external MediaStore by matching its absolute path in the DATA
     * column and builds a content URI from the row id. With no match and an existing file, a new
     * row holding only DATA is inserted and the URI from insert is returned; otherwise null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {
                    MediaStore.Images.Media._ID
                },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] {
                    filePath
                }, null);
        // Only the first matching row is used.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            return null;
        }
    }

    /**
     * Opens an asset by name and returns null when it cannot be opened; the caller must close the
     * returned stream.
     */
    public static InputStream getInputStream(Context ctx, String filename) {
        InputStream inputStream = null;
        try {
            inputStream = ctx.getAssets().open(filename);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    /**
     * @return path of root directory. e.g. /system for android phone
     */
    public static String getRootDirectoryPath() {
        return Environment.getRootDirectory().getAbsolutePath();
    }

    /**
     * Reads the file at <code>path</code> and returns its contents in strings.
     *
     * @param path     path of the file
     * @param maxLines max amount of the lines to read
     * @return strings
     */
    public static ArrayList<String> readLines(String path, int maxLines) {
        // maxLines of zero or less returns an empty list without opening the file.
        ArrayList<String> arr = new ArrayList<String>();
        if (maxLines <= 0) {
            return arr;
        }

        try {
            File file = new File(path);
            if (!file.exists()) {
                return arr;
            }

            RandomAccessFile raf = new RandomAccessFile(file, "r");
            // RandomAccessFile.readLine maps each byte to one char, so multi-byte UTF-8 text does
            // not come back as UTF-8; "\n", "\r" and "\r\n" terminators are stripped.
            String line = raf.readLine();
            while (line != null) {

                arr.add(line);
                // Stops once maxLines lines are collected, so maxLines 3 on a 10-line file returns
                // the first 3. On an IOException the lines read so far are returned.
                if (arr.size() >= maxLines) {
                    break;
                }
                line = raf.readLine();
            }

            raf.close();
        } catch (IOException e) {
            L.d("readLines file failed. " + path);
        }
        return arr;
    }

    /**
     * maxLen 0 means no limit apart from MAX_BUFFER_LEN.
     */
    public static String readString(String path) {
        return readString(path, 0);
    }

    /**
     * Reads the file at <code>path</code> and returns its contents in a
     * <code>String<code>.
     *
     * @param path   path of the file
     * @param maxLen max amount of the bytes to read
     * @return the contents of the file in a <code>String<code> or null.
     */
    public static String readString(String path, int maxLen) {
        // Stays null when anything fails, for example a missing file, which raises
        // FileNotFoundException, a subclass of IOException.
        String text = null;
        try {
            File file = new File(path);
            FileInputStream inStream = new FileInputStream(file);
            // available() is taken here as the file's byte length.
            int availableLen = inStream.available();
            int len = 0;
            // A positive maxLen smaller than the file wins; the result is then capped at 4 MiB.
            // Example: a 10 MB file with maxLen 0 reads 4194304 bytes, and with maxLen 100 it
            // reads 100.
            if (maxLen > 0 && availableLen > maxLen) {
                len = maxLen;
            } else {
                len = availableLen;
            }
            if (len > MAX_BUFFER_LEN) {
                L.d("load file > MAX_LEN " + inStream.available());
                len = MAX_BUFFER_LEN;
            }
            byte[] bf = new byte[len];
            inStream.read(bf);
            // Decoded as UTF-8. A cut at maxLen or at the cap can split a multi-byte character,
            // which decodes as a replacement character.
            text = new String(bf, "utf-8");
            inStream.close();
        } catch (IOException e) {
            L.d("load file failed. " + path);
        }
        return text;
    }

    /**
     * Write content to file, overwrite if needed.
     *
     * @param isOver  true for overwrite
     * @return total file length.
     */
    public static int writeString(String path, String content, boolean isOver) {
        // Returns the file's total length after the write, cast to int, or 0 on an IOException.
        int length = 0;
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }

            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            // isOver truncates first so content replaces the old bytes; otherwise it is appended.
            // Example: an existing 10-byte file and content "abc" returns 13 when appending and 3
            // when overwriting.
            if (isOver) {
                raf.setLength(0);
            }
            raf.seek(raf.length());
            raf.write(content.getBytes("utf-8"));
            length = (int) raf.length();
            raf.close();

        } catch (IOException e) {
            L.d("save file failed. " + path);
        }
        return length;
    }

    public static String saveDrawableToFile(String fileName, String fileSaveDstPathRoot,
                                            boolean canCoverd, Bitmap bitmapToBeSave) {
        String strCoverImg = null;

        String fileSaveDstPath = null;

        // A null root or a null name returns null before touching the disk.
        if (fileSaveDstPathRoot != null && fileName != null) {
            fileSaveDstPath = fileSaveDstPathRoot;
        } else {
            return strCoverImg;
        }

        try {
            File dstFolder = new File(fileSaveDstPath);
            if (!dstFolder.exists()) {
                dstFolder.mkdirs();
            }
            // The path is joined by plain concatenation, so the root must end with a separator,
            // for example "/sdcard/img/" + "a.png".
            File saveFile = new File(fileSaveDstPath + fileName);

            // With canCoverd an existing file is deleted so it is rewritten; without it the
            // existing file is kept and its URI is still returned.
            if (canCoverd && saveFile.exists()) {
                deleteFile(fileSaveDstPath + fileName);
            }

            if (!saveFile.exists()) {
                FileOutputStream fos = new FileOutputStream(saveFile);
                // Only a ".jpg" suffix selects JPEG at quality 75; any other name, ".jpeg"
                // included, is saved as PNG, for which the quality value has no effect.
                if (fileName.endsWith(".jpg")) {
                    bitmapToBeSave.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                } else {
                    bitmapToBeSave.compress(Bitmap.CompressFormat.PNG, 100, fos);
                }
                fos.flush();
                fos.close();
                // The bitmap is recycled only when a file was actually written; callers must not
                // draw it afterwards in that case.
                bitmapToBeSave.recycle();
            }

            strCoverImg = "file://" + saveFile.getAbsolutePath() + "?rc"
                    + System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strCoverImg;
    }

    /**
     * Extracts every entry of a zip file under targetDir and returns true only when all of them
     * were written; any IOException, including an entry that would land outside targetDir, gives
     * false.
     */
    public static boolean unZip(String zipFile, String targetDir) {
        int BUFFER = 1024;
        String strEntry; // 保存每个zip的条目名称

        BufferedOutputStream dest = null; // 缓冲输出流
        InputStream in = null;
        ZipFile zipfile = null;
        OutputStream out = null;

        try {
            // The trailing separator lets entry names be appended directly as children of
            // targetDir.
            if (!targetDir.endsWith(File.separator)) {
                targetDir = targetDir + File.separator;
            }
            byte buffer[] = new byte[BUFFER];
            // 读取zip文件内容
            zipfile = new ZipFile(new File(zipFile));
            Enumeration<?> e = zipfile.entries();

            ZipEntry zipEntry = null;
            while (e.hasMoreElements()) {

                zipEntry = (ZipEntry) e.nextElement();

                strEntry = targetDir + zipEntry.getName();

                File entry = new File(strEntry);
                // The canonical-path check runs before anything is created for the entry. A name
                // such as "../x" throws and returns false, while entries already extracted stay on
                // disk.
                if (!isInsideDir(new File(targetDir), entry)) {
                    throw new IOException("zip entry outside target dir: " + zipEntry.getName());
                }

                // 如果条目为目录那么建立目录
                if (zipEntry.isDirectory()) {
                    // Directory entries only create directories; parents of file entries are made
                    // on demand, since a file entry can come before its directory's entry.
                    entry.mkdirs();
                    continue;
                } else {
                    if (!entry.getParentFile().exists()) {
                        entry.getParentFile().mkdirs();
                    }
                    out = new FileOutputStream(entry);
                    dest = new BufferedOutputStream(out);
                    // 读取条目内容并写入相应的文件内
                    in = zipfile.getInputStream(zipEntry);
                    int count;
                    // Copies until read returns no more bytes for this entry, reusing the
                    // 1024-byte buffer.
                    while ((count = in.read(buffer)) > 0) {
                        dest.write(buffer, 0, count);
                    }
                    dest.flush();
                    dest.close();
                    // Clearing the references after closing keeps the finally block from closing
                    // these streams a second time.
                    dest = null;
                    out = null;
                    in.close();
                    in = null;
                }
            }

            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // Closes whatever is still open after a failure partway through an entry, and always
            // closes the ZipFile.
            try {
                if (out != null) {
                    out.close();
                }
                if (dest != null) {
                    dest.close();
                }
                if (in != null) {
                    in.close();
                }
                if (zipfile != null) {
                    zipfile.close();
                }

            } catch (IOException e) {

                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Streams entries from any InputStream into strPath. Errors are printed and swallowed, so
     * callers get no result; on success the caller's stream is closed through inZip.
     */
    public static void unZipFromAsset(InputStream inputStream, String strPath) {
        if (inputStream == null || strPath == null) {
            L.d("zip inputstream or output path is null");
            return;
        }
        try {
            ZipInputStream inZip = new ZipInputStream(inputStream);
            ZipEntry zipEntry = inZip.getNextEntry();
            String szName = "";
            // baseDir with a trailing separator is the root used for every containment check
            // below.
            File baseDir = new File(strPath.endsWith(File.separator)
                    ? strPath : strPath + File.separator);
            while (zipEntry != null) {
                szName = zipEntry.getName();
                if (zipEntry.isDirectory()) {
                    // 获取部件的文件夹名
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = new File(strPath + File.separator + szName);
                    if (!isInsideDir(baseDir, folder)) {
                        throw new IOException("zip entry outside target dir: " + zipEntry.getName());
                    }
                    folder.mkdir();
                } else {

                    String outputFilePath = null;
                    // Avoids doubling the separator when strPath already ends with one.
                    if (strPath.endsWith(File.separator)) {
                        outputFilePath = strPath + szName;
                    } else {
                        outputFilePath = strPath + File.separator + szName;
                    }
                    File file = new File(outputFilePath);
                    // The entry is rejected before any file or parent directory is created, so a
                    // "../" name writes nothing for that entry.
                    if (!isInsideDir(baseDir, file)) {
                        throw new IOException("zip entry outside target dir: " + zipEntry.getName());
                    }
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                    // 获取文件的输出流
                    FileOutputStream out = new FileOutputStream(file);
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(out);
                    int len = -1;
                    byte[] buffer = new byte[2048];

                    // 读取（字节）字节到缓冲区
                    while ((len = inZip.read(buffer, 0, 2048)) != -1) {
                        bufferedOutputStream.write(buffer, 0, len);
                    }
                    bufferedOutputStream.close();
                    out.close();
                }
                zipEntry = inZip.getNextEntry();
            }
            inZip.closeEntry();
            inZip.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Canonical paths resolve ".", ".." and symbolic links before comparing. A file is inside when
     * it equals the directory or starts with the directory plus a separator; the separator keeps
     * "/data/app2/x" from matching base "/data/app".
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    /**
     * For a file: URI, decodes the path and looks it up in external MediaStore images, taking DATA
     * from the last matching row; with no match the decoded path itself is used. For a content:
     * URI, reads DATA from the URI's first row. Any other scheme gives null.
     */
    public static File uriToFile(Uri uri, Context context) {

        String scheme = uri.getScheme();
        String imgPath = null;

        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            imgPath = uri.getEncodedPath();
            if (imgPath != null) {
                // Decoding turns escapes such as %20 into spaces so the path matches what is
                // stored in DATA.
                imgPath = Uri.decode(imgPath);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] {
                                MediaStore.Images.ImageColumns._ID,
                                MediaStore.Images.ImageColumns.DATA
                        },
                        buff.toString(),
                        new String[] {
                                imgPath
                        },
                        null);
                int index = 0;
                int dataIndex = 0;
                // With several rows the values from the last row win; with none, index stays 0 and
                // imgPath keeps the decoded path.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    // 获取图片的路径
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    // index is reused: first as the column position, then as the row id.
                    index = cur.getInt(index);
                    dataIndex = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    imgPath = cur.getString(dataIndex);
                }
                cur.close();
                // The content URI built from the id is only printed; the method still returns a
                // File.
                if (index != 0) {
                    Uri uri_temp = Uri
                            .parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + uri_temp);
                }
            }
            if (imgPath != null) {
                return new File(imgPath);
            }
        } else if ("content".equals(scheme)) {
            String[] filePathColumn = {
                MediaStore.Images.Media.DATA
            };
            ContentResolver cr = context.getContentResolver();
            Cursor c = cr.query(uri, filePathColumn, null, null, null);
            // Only the first row is read; a null DATA value leaves imgPath null and the method
            // returns null.
            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndexOrThrow(filePathColumn[0]);
                imgPath = c.getString(columnIndex);
            }
            c.close();
            if (imgPath != null) {
                return new File(imgPath);
            }
        }

        return null;
    }

    /**
     * Packs srcPath into zipFileName. A single file becomes one entry; for a directory its
     * children become top-level entries, so the directory's own name is not in any entry path.
     * When ret is false at the end, the finally block deletes the zip file, so a missing source or
     * a failed entry leaves no archive.
     */
    public static boolean zip(String srcPath, String zipFileName) {
        boolean ret = false;
        OutputStream out = null;
        BufferedOutputStream bout = null;
        ZipOutputStream zout = null;

        try {
            File zipFile = new File(zipFileName);
            // Parent directories are created before opening the output. A bare name without a
            // parent makes getParentFile return null, and the resulting exception leads to false.
            if (!zipFile.getParentFile().exists()) {
                zipFile.getParentFile().mkdirs();
            }
            out = new FileOutputStream(zipFileName);
            bout = new BufferedOutputStream(out);
            zout = new ZipOutputStream(bout);
            File file = new File(srcPath);
            // The output was opened before the source was checked, so a missing source briefly
            // leaves an empty zip file, which the finally block removes.
            if (!file.exists()) {
                try {
                    out.close();
                    bout.close();
                    zout.closeEntry();
                    zout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return false;
            }
            if (file.isFile()) {
                ret = zipFile(file, "", zout);
                if (!ret) {
                    try {
                        out.close();
                        bout.close();
                        zout.closeEntry();
                        zout.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            } else {
                File[] files = file.listFiles();
                ret = true;
                // Example: srcPath "/a" holding "x.txt" and "sub/y.txt" yields entries "x.txt" and
                // "sub/y.txt".
                for (int i = 0; i < files.length; i++) {
                    ret = zipFile(files[i], "", zout);
                    if (!ret) {
                        try {
                            out.close();
                            bout.close();
                            zout.closeEntry();
                            zout.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                }
            }
            // Closing the ZipOutputStream writes the archive's central directory; an archive left
            // without it cannot be read as a zip.
            zout.closeEntry();
            zout.close();
            return true;
        } catch (Exception e) {
            try {
                if (out != null) {
                    out.close();
                }
                if (bout != null) {
                    bout.close();
                }
                if (zout != null) {
                    zout.closeEntry();
                    zout.close();
                }
            } catch (IOException e1) {
                e.printStackTrace();
            }
            return false;
        } finally {
            // Runs after every return above, closing the underlying streams again and deleting the
            // zip when ret is false.
            try {
                if (out != null) {
                    out.close();
                }
                if (bout != null) {
                    bout.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!ret) {
                File zipFile = new File(zipFileName);
                if (zipFile.exists()) {
                    zipFile.delete();
                }
            }
        }
    }

    /**
     * Adds f under the entry name path + name. Directories recurse with path extended by name +
     * "/", and an empty directory adds no entry at all. The first IOException returns false and
     * stops the recursion.
     */
    private static boolean zipFile(File f, String path, ZipOutputStream zout) {
        boolean ret = true;
        int size = 1024;
        byte[] buffer = new byte[size];

        InputStream in = null;
        try {
            if (!f.isDirectory()) {
                in = new FileInputStream(f);
                // Each file is written between putNextEntry and closeEntry, so entries never
                // overlap in the stream.
                ZipEntry entry = new ZipEntry(path + f.getName());
                zout.putNextEntry(entry);
                int len;
                while ((len = in.read(buffer)) != -1) {
                    zout.write(buffer, 0, len);
                }
                zout.closeEntry();
                in.close();

            } else {
                File[] files = f.listFiles();
                for (int i = 0; i < files.length; i++) {
                    // Example: path "" and directory "sub" give its children the prefix "sub/",
                    // and a nested "deep" gives "sub/deep/".
                    ret = zipFile(files[i], path + f.getName() + "/", zout);
                    if (!ret) {
                        return false;
                    }
                }
            }
        } catch (IOException e) {
            ret = false;
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }

    // 移动文件
    public void renameFile(String src, String des) {

        // Moves src to des, and only when src is a regular file. An existing des is deleted first;
        // otherwise its parent directories are created. The outcome is only logged, never
        // returned, and renameTo can fail, for example across file systems.
        File src_file = new File(src);
        if (!src_file.isFile()) {
            return;
        }
        File des_file = new File(des);
        boolean ret = false;
        if (des_file.exists()) {
            ret = des_file.delete();
            L.i("renameFile delete old:" + des_file + " ret= " + ret);
        } else {
            File des_dir_file = new File(des_file.getParent());
            ret = des_dir_file.mkdirs();
            L.i("renameFile mkdir:" + des_dir_file + " ret= " + ret);
        }
        ret = src_file.renameTo(des_file);
        L.i("renameFile src_file=" + src_file + " des_file" + des_file + " ret= " + ret);
    }

    public static InputStream getInputStream(String filePath) {
        // Opens a file stream and returns null when the file cannot be opened; the caller must
        // close the returned stream.
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }
}
