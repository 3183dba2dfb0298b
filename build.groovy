// Build steps run by gmavenplus from pom.xml (property "step"):
//  resources: puts each AAR's classes.jar on the class path, runs Debian's aapt over src/main/res and the
//             AARs' res (R classes for the app and each library package, target/resources.ap_ for Robolectric);
//  main:      compiles what build.list names (or every file with -Dcensus=true, printing errors per folder)
//             and stubs/, Kotlin first (with @Parcelize), then Java;
//  test:      compiles src/test/java the same way.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, "aar")
def genR = new File(target, "generated-sources/r")
// -Dcensus=true: every file; -Dcensus=GLOB,GLOB: build.list and those files (a part's census);
// -Dcensus=only:GLOB,GLOB: just those files, against target/classes of the last compile (quick)
def censusValue = session.userProperties['census'] ?: 'false'
def censusOnly = censusValue.startsWith('only:')
if (censusOnly) censusValue = censusValue.substring(5)
def census = censusValue != 'false'

// Every step: AARs count as jars whose file is their classes.jar.
def jarHandler = new DefaultArtifactHandler("jar")
jarHandler.addedToClasspath = true
def aars = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}_${a.version}")
    if (!new File(dir, ".done").exists()) {
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zip.getInputStream(e) }
            }
        }
        if (!new File(dir, "classes.jar").exists()) {
            new java.util.jar.JarOutputStream(new FileOutputStream(new File(dir, "classes.jar"))).close()
        }
        new File(dir, ".done").text = ""
    }
    aars << [artifact: a, dir: dir]
    a.file = new File(dir, "classes.jar")
    a.artifactHandler = jarHandler
}

def run = { List cmd ->
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = p.inputStream.text
    [p.waitFor(), out]
}

// aapt v0.2 knows API 29: copies of the AARs' res without what it can't read.
def cleanRes = { File src, File dst ->
    src.eachDir { d ->
        def m = d.name =~ /-v(\d+)/
        if (m.find() && (m.group(1) as int) > 29) return
        def od = new File(dst, d.name); od.mkdirs()
        d.eachFile { f ->
            def of = new File(od, f.name)
            if (!f.name.endsWith(".xml")) { of.bytes = f.bytes; return }
            def t = f.getText("UTF-8")
            t = t.replaceAll(/\s+android:lStar="[^"]*"/, "").replaceAll(/<attr name="android:lStar"\s*\/>/, "")
            t = t.replaceAll(/(?s)<item name="android:windowSplashScreen[^"]*"[^>]*>.*?<\/item>/, "")
            t = t.replaceAll(/(?s)<item name="android:windowSplashScreen[^"]*"[^>]*\/>/, "")
            t = t.replaceAll(/<id name="([^"]*)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/(?s)<macro[^>]*>.*?<\/macro>/, "").replaceAll(/<macro[^>]*\/>/, "")
            t = t.replaceAll(/(<attr name="android:[^"]*")\s+format="[^"]*"/, '$1')
            t = t.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/, '<attr $1')
            if (d.name.startsWith("layout")) t = t.replace('"@id/', '"@+id/')
            of.setText(t, "UTF-8")
        }
    }
}

def step = binding.variables['step']
if (step == 'resources') {
    def resDirs = []
    def packages = []
    aars.each { m ->
        def res = new File(m.dir, "res")
        def manifest = new File(m.dir, "AndroidManifest.xml")
        if (!res.exists() || !res.list()) return
        def clean = new File(m.dir, "res-clean")
        if (!clean.exists()) cleanRes(res, clean)
        resDirs << clean
        def pkg = (manifest.text =~ /package="([^"]+)"/)
        if (pkg.find()) packages << pkg.group(1)
    }
    genR.deleteDir(); genR.mkdirs()
    def cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", new File(base, "src/main/AndroidManifest.xml"),
               "-I", "/usr/share/android-framework-res/framework-res.apk",
               "-J", genR, "-F", new File(target, "resources.ap_"),
               "-S", new File(base, "src/main/res")]
    resDirs.each { cmd += ["-S", it] }
    if (packages) cmd += ["--extra-packages", packages.unique().join(":")]
    def (code, out) = run(cmd)
    if (code != 0) { println out; throw new RuntimeException("aapt failed") }
    // android:lStar (API 31) is dropped from the AARs' res for this aapt; androidx.core still reads
    // ColorStateListItem_android_lStar: it reads the app's lStar attribute in its place.
    genR.eachFileRecurse { f ->
        if (f.name != "R.java") return
        def t = f.text
        def m = t =~ /public static final int ColorStateListItem_lStar\s*=\s*(\d+);/
        if (m.find() && !t.contains("ColorStateListItem_android_lStar")) {
            f.text = t.replace(m.group(0), m.group(0) + "\n        public static final int ColorStateListItem_android_lStar=" + m.group(1) + ";")
        }
    }
    def config = new File(target, "test-classes/com/android/tools/test_config.properties")
    config.parentFile.mkdirs()
    config.text = "android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml')}\n" +
            "android_resource_apk=${new File(target, 'resources.ap_')}\n" +
            "android_merged_assets=${new File(base, 'src/main/assets')}\n" +
            "android_custom_package=com.privovik.SquireGreatestBrothersBarbershop\n"
    return
}

def files = { File root -> root.exists() ? Files.walk(root.toPath()).filter { Files.isRegularFile(it) }.collect { it.toFile() } : [] }
def sources
def outDir
def classpath
def srcRoot = new File(base, "src/main/java")
if (step == 'main') {
    outDir = new File(project.build.outputDirectory)
    classpath = project.compileClasspathElements.findAll { it != outDir.path }
    def all = files(srcRoot).findAll { it.name.endsWith(".kt") || it.name.endsWith(".java") }
    if (censusValue == 'true') {
        sources = all
    } else {
        def include = [], exclude = []
        def lines = censusOnly ? [] : new File(base, "build.list").readLines()
        if (census) lines += censusValue.split(",").toList()
        lines.each { l ->
            l = l.trim()
            if (!l || l.startsWith("#")) return
            def fs = FileSystems.default
            if (l.startsWith("!")) exclude << fs.getPathMatcher("glob:" + l.substring(1))
            else include << fs.getPathMatcher("glob:" + l)
        }
        sources = all.findAll { f ->
            def rel = srcRoot.toPath().relativize(f.toPath())
            include.any { it.matches(rel) } && !exclude.any { it.matches(rel) }
        }
    }
    if (censusOnly) {
        classpath = [outDir.path] + classpath
        outDir = new File(target, "census-classes")
    } else {
        sources += files(new File(base, "stubs")).findAll { it.name.endsWith(".kt") || it.name.endsWith(".java") }
        sources += files(genR)
    }
} else {
    outDir = new File(project.build.testOutputDirectory)
    classpath = project.testClasspathElements.findAll { it != outDir.path }
    sources = files(new File(base, "src/test/java")).findAll { it.name.endsWith(".kt") || it.name.endsWith(".java") }
}
outDir.mkdirs()
files(outDir).findAll { it.name.endsWith(".class") }.each { it.delete() } // no stale classes of files left out
def kt = sources.findAll { it.name.endsWith(".kt") }
def java = sources.findAll { it.name.endsWith(".java") }
def log = new ByteArrayOutputStream()
def ok = true
if (kt) {
    def parcelize = new File(session.localRepository.basedir,
            "org/jetbrains/kotlin/kotlin-parcelize-compiler/1.9.24/kotlin-parcelize-compiler-1.9.24.jar")
    def argFile = new File(target, "kotlinc-${step}.args")
    argFile.text = (["-d", outDir.path, "-classpath", classpath.join(File.pathSeparator), "-no-stdlib", "-no-reflect",
                     "-jvm-target", "17", "-nowarn", "-Xplugin=" + parcelize.path, "-Xsuppress-version-warnings",
                     "-Xnullability-annotations=@android.annotation:ignore"] +
            (step == 'test' ? ["-Xskip-metadata-version-check"] : []) +
            (censusOnly && step == 'main' ? ["-Xfriend-paths=" + classpath[0]] : []) + // internal members of the last compile
            sources.collect { it.path }).collect { '"' + it.replace('\\', '\\\\').replace('"', '\\"') + '"' }.join("\n")
    def ps = new PrintStream(log, true)
    def code = new org.jetbrains.kotlin.cli.jvm.K2JVMCompiler().exec(ps,
            org.jetbrains.kotlin.config.Services.EMPTY,
            org.jetbrains.kotlin.cli.common.messages.MessageRenderer.PLAIN_FULL_PATHS, "@" + argFile.path)
    ok = code.toString() == "OK"
}
if (java && (ok || census)) {
    def argFile = new File(target, "javac-${step}.args")
    argFile.text = (["-d", outDir.path, "-classpath", (classpath + [outDir.path]).join(File.pathSeparator),
                     "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8", "--release", "17"] +
            java.collect { it.path }).collect { '"' + it.replace('\\', '\\\\') + '"' }.join("\n")
    def out = new PrintWriter(log, true)
    def code = javax.tools.ToolProvider.systemJavaCompiler.run(null, log, log, "@" + argFile.path)
    ok = ok && code == 0
}
def text = log.toString("UTF-8")
new File(target, "compile-${step}.log").text = text
if (census) {
    def counts = new TreeMap()
    text.eachLine { l ->
        def m = l =~ /^(\/[^:]+\.(?:kt|java)):\d+(?::\d+)?: error:/
        if (!m.find()) return
        def p = m.group(1)
        def rel = p.startsWith(srcRoot.path) ? p.substring(srcRoot.path.length() + 1) : base.toPath().relativize(Paths.get(p)).toString()
        def parts = rel.split("/")
        def key = parts.length > 4 ? parts[0..3].join("/") : parts[0..-2].join("/")
        counts[key] = (counts[key] ?: 0) + 1
    }
    println "== census: errors per folder (full log: target/compile-main.log)"
    counts.each { k, v -> println String.format("%6d  %s", v, k) }
    println String.format("%6d  in all", counts.values().sum() ?: 0)
} else if (!ok) {
    println text
    throw new RuntimeException("compilation failed (${step})")
}
