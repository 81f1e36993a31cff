package app.media;

import android.text.TextUtils;

import app.json.InvalidJsonException;
import app.json.JsonMapper;
import app.json.JsonReadException;
import app.json.internal.PrimitiveTypes;
import app.json.reflect.TypeRef;
import app.json.stream.BadJsonException;
import app.json.stream.JsonTokenReader;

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
     * Returns null when nothing is stored, the stored value is empty, or the JSON is an empty
     * document.
     */
    public final UserInfo getUser() {
        String json = MMKV.defaultMMKV().decodeString("user");
        boolean empty = TextUtils.isEmpty(json);
        UserInfo info = null;
        Object result = null;
        if (!empty) {
            JsonMapper mapper = new JsonMapper();
            Class<UserInfo> type = UserInfo.class;
            if (json != null) {
                // Parses the stored user leniently; an empty document yields null
                StringReader stringReader = new StringReader(json);
                JsonTokenReader reader = new JsonTokenReader(stringReader);
                boolean lenient = mapper.lenient;
                boolean emptyDocument = true;
                // Lenient parsing is forced for this read and restored in finally so the mapper's
                // own setting is left intact.
                reader.lenient = true;
                try {
                    reader.peek();
                    // Set only after peek succeeds, so an EOF before any token means an empty
                    // document rather than an error.
                    emptyDocument = false;
                    result = mapper.getAdapter(TypeRef.get((Type) UserInfo.class)).read(reader);
                } catch (EOFException e) {
                    if (!emptyDocument) {
                        throw new InvalidJsonException(e);
                    }
                } catch (IllegalStateException e) {
                    throw new InvalidJsonException(e);
                } catch (IOException e) {
                    throw new InvalidJsonException(e);
                } catch (AssertionError e) {
                    throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
                } finally {
                    reader.lenient = lenient;
                }
                if (result != null) {
                    try {
                        // Token 10 is end of document; trailing content after the object is
                        // rejected.
                        if (reader.peek() != 10) {
                            throw new JsonReadException("JSON document was not fully consumed.");
                        }
                    } catch (BadJsonException e) {
                        throw new InvalidJsonException(e);
                    } catch (IOException e) {
                        throw new JsonReadException(e);
                    }
                }
            }
            // UserInfo has no primitive wrapper, so this cast uses UserInfo itself.
            Class wrapper = PrimitiveTypes.WRAPPERS.get(UserInfo.class);
            info = (UserInfo) (wrapper != null ? wrapper : type).cast(result);
        }
        return info;
    }

    public final String getToken() {
        return MMKV.defaultMMKV().decodeString("token");
    }

    /**
     * A null token stores an empty string and marks the session logged out; any non-null token,
     * even empty, counts as logged in.
     */
    public final void setToken(String token) {
        MMKV mmkv = MMKV.defaultMMKV();
        boolean loggedIn = true;
        if (token == null) {
            mmkv.encode("token", "");
            loggedIn = false;
        } else {
            mmkv.encode("token", token);
        }
        setIsLogin(loggedIn);
    }

    /**
     * Same login rule as setToken; whichever of the two is called last decides the flag.
     */
    public final void setUser(UserInfo userInfo) {
        MMKV mmkv = MMKV.defaultMMKV();
        boolean loggedIn = true;
        if (userInfo == null) {
            mmkv.encode("user", "");
            loggedIn = false;
        } else {
            mmkv.encode("user", new JsonMapper().toJson(userInfo));
        }
        setIsLogin(loggedIn);
    }

    /**
     * Generates a 32-character hex id once and keeps it for later calls; an existing empty value
     * is returned as is.
     */
    public final String getDeviceId() {
        MMKV mmkv = MMKV.defaultMMKV();
        String uuid = mmkv.decodeString("app-uuid");
        if (uuid != null) {
            return uuid;
        }
        String replaceAll = UUID.randomUUID().toString().replaceAll("-", "");
        mmkv.encode("app-uuid", replaceAll);
        return replaceAll;
    }

    public final void setIsLogin(boolean loggedIn) {
        MMKV.defaultMMKV().encode("login", loggedIn);
    }
}
