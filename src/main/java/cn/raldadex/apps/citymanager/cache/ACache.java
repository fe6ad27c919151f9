/*
 * Stores strings, JSON objects and Serializable objects as one file per key under a cache
 * directory, with one instance per directory. The String and JSONObject paths write text. The
 * Serializable path serializes into memory and writes the bytes, and reads reverse each path.
 * Every read returns null when the file is absent or cannot be read or parsed, and write failures
 * are only printed. All types share the same file per key, so storing a key as one type replaces
 * whatever was stored under it as another.
 */
package cn.raldadex.apps.citymanager.cache;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 简单的文件缓存：字符串、JSONObject、Serializable 对象按 key 保存为文件
 */
public class ACache {

    private static final String CACHE_NAME = "ACache";

    /**
     * Keyed by the directory's absolute path. Entries are never removed, so each directory keeps
     * one instance for as long as the class stays loaded.
     */
    private static Map<String, ACache> mInstanceMap = new HashMap<>();

    private final File mCacheDir;

    public static ACache get(Context ctx) {
        return get(ctx, CACHE_NAME);
    }

    public static ACache get(Context ctx, String cacheName) {
        File f = new File(ctx.getCacheDir(), cacheName);
        return get(f);
    }

    /**
     * Synchronized so two threads asking for the same directory get the same instance instead of
     * racing to create two.
     */
    private static synchronized ACache get(File cacheDir) {
        ACache manager = mInstanceMap.get(cacheDir.getAbsolutePath());
        if (manager == null) {
            manager = new ACache(cacheDir);
            mInstanceMap.put(cacheDir.getAbsolutePath(), manager);
        }
        return manager;
    }

    private ACache(File cacheDir) {
        // Throws only when the directory is absent and cannot be created; an existing directory is
        // reused as it is.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        mCacheDir = cacheDir;
    }

    // ======================================= String

    /**
     * 保存 String 数据
     */
    public synchronized void put(String key, String value) {
        // The file is resolved before the null check, but a null value deletes the file instead of
        // writing it, so put(key, (String) null) acts as remove. A bare null argument is ambiguous
        // between the String and JSONObject overloads, so callers must cast it.
        File file = newFile(key);
        if (value == null) {
            remove(key);
            return;
        }
        BufferedWriter out = null;
        try {
            // FileWriter truncates any earlier content and uses the platform default charset,
            // which is the same charset getAsString's FileReader uses.
            out = new BufferedWriter(new FileWriter(file), 1024);
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取 String 数据，没有时返回 null
     */
    public synchronized String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(file));
            StringBuilder readString = new StringBuilder();
            String currentLine;
            boolean first = true;
            // Lines are rejoined with \n only between them, so \r\n endings become \n and a final
            // newline is dropped. For example, stored "a\nb\n" reads back as "a\nb".
            while ((currentLine = in.readLine()) != null) {
                if (!first) {
                    readString.append("\n");
                }
                readString.append(currentLine);
                first = false;
            }
            return readString.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // ======================================= JSONObject

    public void put(String key, JSONObject value) {
        // Delegates to the String overload. A null object becomes a null string, which removes the
        // key.
        put(key, value == null ? null : value.toString());
    }

    public JSONObject getAsJSONObject(String key) {
        String json = getAsString(key);
        if (json == null) {
            return null;
        }
        try {
            // Returns null for a missing key or for text that is not a JSON object.
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    // ======================================= Serializable

    /**
     * 保存 Serializable 数据
     */
    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        // Serializes fully into memory first and then hands the bytes to the synchronized byte
        // writer, so the file is opened only after serialization succeeds. An argument whose
        // static type is String binds to the text overload instead of this one.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            oos.flush();
            put(key, baos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取 Serializable 数据，没有或读取失败时返回 null
     */
    public Object getAsObject(String key) {
        byte[] data = getAsBinary(key);
        if (data == null) {
            return null;
        }
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new ByteArrayInputStream(data));
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // ======================================= byte[]

    private synchronized void put(String key, byte[] value) {
        File file = newFile(key);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private synchronized byte[] getAsBinary(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        RandomAccessFile raFile = null;
        try {
            raFile = new RandomAccessFile(file, "r");
            // The file length is cast to int. readFully either fills the whole array or throws,
            // and the exception is caught and turned into null.
            byte[] byteArray = new byte[(int) raFile.length()];
            raFile.readFully(byteArray);
            return byteArray;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (raFile != null) {
                try {
                    raFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 移除某个 key
     *
     * @return 是否移除成功
     */
    public synchronized boolean remove(String key) {
        // File.delete returns false when no file exists for the key, so false also covers an
        // absent key.
        return newFile(key).delete();
    }

    private File newFile(String key) {
        // The file name is the decimal hashCode of the key; for example, "a" becomes file 97. Keys
        // with equal hash codes, such as "Aa" and "BB" (both 2112), share one file, and a null key
        // throws NullPointerException.
        return new File(mCacheDir, key.hashCode() + "");
    }
}
