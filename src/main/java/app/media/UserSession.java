/*
 * Stores the signed-in user, the auth token, a login flag and a per-install device id in the
 * default MMKV store. getUser parses the stored JSON back into a UserInfo with Gson. setUser and
 * setToken each write their value and then update the login flag, so whichever of the two ran last
 * decides it; for example, setUser with a user followed by setToken(null) leaves the flag false.
 */
package app.media;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import com.priridex.mednews.data.entity.UserInfo;
import com.tencent.mmkv.MMKV;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.UUID;

public final class UserSession {
    public static final UserSession INSTANCE = new UserSession();

    /**
     * Returns null when nothing or an empty string is stored. Malformed JSON is not caught here
     * and leaves as an unchecked JsonSyntaxException or JsonIOException.
     */
    public static UserInfo getUser() {
        String json = MMKV.defaultMMKV().decodeString("user");
        boolean empty = TextUtils.isEmpty(json);
        UserInfo info = null;
        Object result = null;
        if (!empty) {
            Gson mapper = new Gson();
            Class<UserInfo> type = UserInfo.class;
            if (json != null) {
                // Parses the stored user leniently; an empty document yields null
                StringReader stringReader = new StringReader(json);
                JsonReader reader = new JsonReader(stringReader);
                boolean lenient = reader.isLenient();
                boolean emptyDocument = true;
                reader.setLenient(true);
                try {
                    // peek throws EOFException on a document with no tokens; the flag is still
                    // true then, so that case yields null instead of an error.
                    reader.peek();
                    emptyDocument = false;
                    result = mapper.getAdapter(TypeToken.get((Type) UserInfo.class)).read(reader);
                } catch (EOFException e) {
                    if (!emptyDocument) {
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
                } finally {
                    // The reader's earlier leniency is restored whether or not parsing succeeded.
                    reader.setLenient(lenient);
                }
                // Only a parsed object is checked for trailing content; a JSON null skips the
                // check.
                if (result != null) {
                    try {
                        // Anything but the end of the document after the object is
                        // rejected.
                        if (reader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }
            }
            // UserInfo is not a primitive type, so the cast uses UserInfo itself; a null result
            // casts to null.
            Class wrapper = Primitives.wrap(UserInfo.class);
            info = (UserInfo) (wrapper != null ? wrapper : type).cast(result);
        }
        return info;
    }

    public static String getToken() {
        return MMKV.defaultMMKV().decodeString("token");
    }

    public static void setToken(String token) {
        MMKV mmkv = MMKV.defaultMMKV();
        boolean loggedIn = true;
        // A null token is stored as an empty string, so getToken then returns "" rather than null.
        if (token == null) {
            mmkv.encode("token", "");
            loggedIn = false;
        } else {
            mmkv.encode("token", token);
        }
        setIsLogin(loggedIn);
    }

    public static void setUser(UserInfo userInfo) {
        MMKV mmkv = MMKV.defaultMMKV();
        boolean loggedIn = true;
        if (userInfo == null) {
            mmkv.encode("user", "");
            loggedIn = false;
        } else {
            mmkv.encode("user", new Gson().toJson(userInfo));
        }
        setIsLogin(loggedIn);
    }

    public static String getDeviceId() {
        MMKV mmkv = MMKV.defaultMMKV();
        String uuid = mmkv.decodeString("app-uuid");
        if (uuid != null) {
            return uuid;
        }
        // A random UUID without its four dashes, 32 hex characters, is generated once and reused
        // on later calls; only a missing key triggers generation.
        String replaceAll = UUID.randomUUID().toString().replaceAll("-", "");
        mmkv.encode("app-uuid", replaceAll);
        return replaceAll;
    }

    public static void setIsLogin(boolean loggedIn) {
        MMKV.defaultMMKV().encode("login", loggedIn);
    }
}
