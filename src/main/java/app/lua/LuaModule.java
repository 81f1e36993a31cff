/*
 * Registers an engine under the type "lua" whose constructor builds a fresh globals table,
 * installs seven libraries into it starting with the base library, and then attaches the chunk
 * undumper and compiler to it.
 */
package app.lua;

import app.engine.EngineType;
import app.script.compiler.ChunkCompiler;
import app.script.core.ChunkUndumper;
import app.script.core.ScriptGlobals;
import app.script.core.ScriptString;
import app.script.core.ScriptValue;
import app.script.lib.ScriptBitLib;
import app.script.lib.ScriptPackageLib;
import app.script.lib.ScriptStringLib;
import app.script.lib.ScriptTableLib;
import app.script.platform.ScriptBaseLib;
import app.script.platform.ScriptMathLib;
import app.script.platform.ScriptOsLib;

@EngineType(type = "lua")
public final class LuaModule extends android.support.v4.media.a_2 {
    public LuaModule() {
        // Installs the standard libraries into a fresh globals table
        ScriptGlobals globals = new ScriptGlobals();
        ScriptBaseLib baseLib = new ScriptBaseLib();
        // The same name value is passed to every install call below.
        ScriptString moduleName = ScriptValue.EMPTY_STRING;
        baseLib.install(moduleName, globals);
        new ScriptPackageLib().install(moduleName, globals);
        new ScriptBitLib().install(moduleName, globals);
        new ScriptTableLib().install(moduleName, globals);
        new ScriptStringLib().install(moduleName, globals);
        new ScriptMathLib().install(moduleName, globals);
        new ScriptOsLib().install(moduleName, globals);
        globals.undumper = ChunkUndumper.INSTANCE;
        // The chained assignment makes one ChunkCompiler instance serve as both compiler and
        // loader.
        globals.compiler = globals.loader = ChunkCompiler.INSTANCE;
    }
}
