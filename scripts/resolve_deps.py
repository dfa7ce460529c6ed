#!/usr/bin/env python3
"""Dev-time dependency resolver: writes a flat, pinned dependency list into pom.xml.

Maven cannot resolve Google's AAR libraries by itself (POMs name AARs without a type, Gradle's exact
ranges conflict, module metadata is ignored). This script reads each artifact's Gradle .module file
(or its POM when there is none), takes the Android/JVM runtime variant, follows `available-at`,
applies dependency constraints, lets the highest version win, and replaces the part of pom.xml
between the `resolved-dependencies` markers. Every artifact is listed once with an exclusion of
*:* so that Maven resolves nothing by itself. Run it by hand after changing the lists below:

    python3 scripts/resolve_deps.py
"""
import json
import os
import re
import sys
import urllib.request
import xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
POM = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "pom.xml")

# group:artifact:version[:classifier]
MAIN = """
org.jetbrains.kotlin:kotlin-stdlib:2.2.21
org.jetbrains.kotlin:kotlin-reflect:2.2.21
org.jetbrains.kotlin:kotlin-parcelize-runtime:2.2.21
org.jetbrains.kotlinx:kotlinx-serialization-json-jvm:1.8.1
io.reactivex.rxjava2:rxjava:2.2.21
io.reactivex.rxjava2:rxandroid:2.1.1
com.squareup.retrofit2:retrofit:2.9.0
com.squareup.retrofit2:adapter-rxjava2:2.9.0
com.squareup.retrofit2:converter-gson:2.9.0
com.squareup.okhttp3:okhttp:4.12.0
com.squareup.okio:okio-jvm:3.6.0
com.squareup.okhttp:okhttp:2.7.5
com.squareup.moshi:moshi:1.15.2
com.squareup.moshi:moshi-kotlin:1.15.2
com.google.code.gson:gson:2.10.1
com.squareup.picasso:picasso:2.5.2
com.jakewharton.timber:timber:4.7.1
com.jakewharton.threetenabp:threetenabp:1.4.7
org.threeten:threetenbp:1.6.8
com.google.dagger:dagger:2.22.1
javax.inject:javax.inject:1
com.google.code.findbugs:jsr305:3.0.2
com.google.guava:guava:33.4.0-android
com.google.errorprone:error_prone_annotations:2.36.0
org.jetbrains:annotations:24.1.0
io.objectbox:objectbox-java:2.9.1
io.objectbox:objectbox-java-api:2.9.1
io.objectbox:objectbox-linux:2.9.1
io.objectbox:objectbox-rxjava:3.5.0
io.realm:realm-android-library:10.19.0
io.realm:realm-annotations:10.19.0
com.jakewharton:butterknife:8.8.1
com.jakewharton:butterknife-annotations:8.8.1
org.greenrobot:eventbus:3.2.0
org.msgpack:msgpack-core:0.9.8
com.github.spullara.mustache.java:compiler:0.9.14
commons-lang:commons-lang:2.6
org.apache.commons:commons-lang3:3.14.0
com.google.zxing:core:3.5.3
me.dm7.barcodescanner:zxing:1.9.8
me.dm7.barcodescanner:core:1.9.8
net.sourceforge.streamsupport:android-retrostreams:1.7.4
com.android.support:support-annotations:28.0.0
com.android.support:support-compat:28.0.0
com.android.support:support-core-ui:28.0.0
com.android.support:support-core-utils:28.0.0
com.android.support:support-fragment:28.0.0
com.android.support:viewpager:28.0.0
com.android.support:drawerlayout:28.0.0
com.android.support:appcompat-v7:28.0.0
com.android.support:recyclerview-v7:28.0.0
com.android.support:cardview-v7:28.0.0
com.android.support:design:28.0.0
com.android.support.constraint:constraint-layout:1.1.3
com.android.support.constraint:constraint-layout-solver:1.1.3
android.arch.lifecycle:extensions:1.1.1
android.arch.lifecycle:livedata-core:1.1.1
android.arch.lifecycle:runtime:1.1.1
android.arch.lifecycle:viewmodel:1.1.1
android.arch.lifecycle:common:1.1.1
androidx.annotation:annotation:1.8.1
androidx.activity:activity:1.8.2
androidx.appcompat:appcompat:1.6.1
androidx.cardview:cardview:1.0.0
androidx.constraintlayout:constraintlayout:2.1.4
androidx.coordinatorlayout:coordinatorlayout:1.2.0
androidx.core:core:1.12.0
androidx.core:core-ktx:1.12.0
androidx.drawerlayout:drawerlayout:1.2.0
androidx.fragment:fragment:1.6.2
androidx.localbroadcastmanager:localbroadcastmanager:1.1.0
androidx.recyclerview:recyclerview:1.3.2
androidx.startup:startup-runtime:1.1.1
androidx.swiperefreshlayout:swiperefreshlayout:1.1.0
androidx.viewpager:viewpager:1.0.0
androidx.lifecycle:lifecycle-common:2.8.7
androidx.lifecycle:lifecycle-runtime:2.8.7
androidx.lifecycle:lifecycle-livedata:2.8.7
androidx.lifecycle:lifecycle-livedata-core:2.8.7
androidx.lifecycle:lifecycle-viewmodel:2.8.7
androidx.lifecycle:lifecycle-viewmodel-savedstate:2.8.7
androidx.lifecycle:lifecycle-extensions:2.2.0
androidx.navigation:navigation-common:2.7.7
androidx.navigation:navigation-runtime:2.7.7
androidx.navigation:navigation-fragment:2.7.7
androidx.navigation:navigation-ui:2.7.5
androidx.work:work-runtime:2.9.1
androidx.databinding:viewbinding:9.0.0
androidx.databinding:databinding-runtime:9.0.0
androidx.databinding:databinding-common:9.0.0
androidx.databinding:databinding-adapters:9.0.0
androidx.compose.ui:ui-android:1.7.6
androidx.compose.ui:ui-graphics-android:1.7.6
androidx.compose.ui:ui-text-android:1.7.6
androidx.compose.ui:ui-unit-android:1.7.6
androidx.compose.ui:ui-geometry-android:1.7.6
androidx.compose.ui:ui-util-android:1.7.6
androidx.compose.ui:ui-tooling-preview-android:1.7.6
androidx.compose.foundation:foundation-android:1.7.6
androidx.compose.foundation:foundation-layout-android:1.7.6
androidx.compose.animation:animation-android:1.7.6
androidx.compose.animation:animation-core-android:1.7.6
androidx.compose.runtime:runtime-android:1.7.6
androidx.compose.runtime:runtime-saveable-android:1.7.6
androidx.compose.material:material-icons-core-android:1.7.6
androidx.compose.material:material-ripple-android:1.7.6
androidx.compose.material3:material3-android:1.2.1
androidx.constraintlayout:constraintlayout-compose-android:1.1.1
com.google.android.material:material:1.11.0
com.google.android.gms:play-services-location:20.0.0
com.google.android.gms:play-services-maps:18.0.2
com.google.android.gms:play-services-base:18.1.0
com.google.android.gms:play-services-basement:18.1.0
com.google.android.gms:play-services-tasks:18.0.2
com.google.android.play:app-update:2.1.0
com.google.maps.android:android-maps-utils:2.4.0
com.google.firebase:firebase-common:20.3.3
com.google.firebase:firebase-analytics:21.3.0
com.google.android.gms:play-services-measurement-api:21.3.0
com.google.firebase:firebase-crashlytics:18.4.3
com.mixpanel.android:mixpanel-android:5.9.1
com.adyen.checkout:redirect:4.8.0
com.wdullaer:materialdatetimepicker:3.6.4
com.davemorrissey.labs:subsampling-scale-image-view:3.10.0
com.facebook.react:react-android:0.83.6:release
io.coil-kt:coil-compose:2.4.0
"""

TEST = """
junit:junit:4.13.2
org.robolectric:robolectric:4.18.1
org.robolectric:nativeruntime-dist-compat:1.0.19
androidx.test:core:1.6.1
androidx.test.ext:junit:1.2.1
androidx.work:work-testing:2.9.1
androidx.compose.ui:ui-test-junit4-android:1.7.6
androidx.compose.ui:ui-test-manifest:1.7.6
com.squareup.okhttp3:mockwebserver:4.12.0
"""

# Versions that must not move, whatever a dependency asks for.
FORCE = {
    "io.objectbox:objectbox-java": "2.9.1",
    "io.objectbox:objectbox-java-api": "2.9.1",
    "com.squareup.okhttp3:okhttp": "4.12.0",
    "org.robolectric:nativeruntime-dist-compat": "1.0.19",
}
# One version for a whole group (Compose 1.7 asks for lifecycle 2.8.3, of which the registry serves
# only some modules), but for the listed artifacts.
FORCE_GROUP = {
    "androidx.lifecycle": ("2.8.7", {"lifecycle-extensions"}),
    "com.android.support": ("28.0.0", set()),
}
# Artifacts left out of the closure (no classes, or Gradle-only names).
SKIP = {
    "com.google.guava:listenablefuture",
}

cache = {}


def fetch(path):
    if path in cache:
        return cache[path]
    url = REPO + "/" + path
    try:
        with urllib.request.urlopen(url, timeout=60) as r:
            data = r.read().decode("utf-8")
    except Exception:
        data = None
    cache[path] = data
    return data


def base(g, a, v):
    return "%s/%s/%s/%s-%s" % (g.replace(".", "/"), a, v, a, v)


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((1, int(p), ""))
        else:
            q = {"alpha": -3, "beta": -2, "rc": -1}.get(re.sub(r"\d+", "", p).lower(), 0)
            out.append((0 if q < 0 else 1, q, p))
    return out


def higher(a, b):
    return a if vkey(a) >= vkey(b) else b


def clean_version(v):
    v = (v or "").strip()
    m = re.match(r"^[\[(]([^,\])]*)", v)
    if m:
        return m.group(1).strip()
    return v


def pick_variant(variants):
    def score(var):
        at = var.get("attributes", {})
        if at.get("org.gradle.usage") != "java-runtime":
            return -1
        if at.get("org.gradle.category", "library") != "library":
            return -1
        if at.get("com.android.build.api.attributes.BuildTypeAttr") == "debug":
            return -1
        s = 1
        plat = at.get("org.jetbrains.kotlin.platform.type")
        if plat == "androidJvm":
            s += 4
        elif plat == "jvm":
            s += 2
        elif plat is not None:
            return -1
        if at.get("org.gradle.jvm.environment") == "android":
            s += 3
        if at.get("com.android.build.api.attributes.BuildTypeAttr") == "release":
            s += 1
        return s
    best = max(variants, key=score, default=None)
    return best if best is not None and score(best) >= 0 else None


def from_module(g, a, v):
    text = fetch(base(g, a, v) + ".module")
    if text is None:
        return None
    mod = json.loads(text)
    var = pick_variant(mod.get("variants", []))
    if var is None:
        return {"deps": [], "constraints": [], "type": None}
    if "available-at" in var:
        at = var["available-at"]
        return {"redirect": (at["group"], at["module"], at["version"])}
    deps, cons, managed = [], [], {}
    for d in var.get("dependencies", []):
        ver = d.get("version", {})
        vv = ver.get("strictly") or ver.get("requires") or ver.get("prefer")
        if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform") and vv:
            managed.update(platform_versions(d["group"], d["module"], clean_version(vv)))
    for d in var.get("dependencies", []):
        ver = d.get("version", {})
        vv = ver.get("strictly") or ver.get("requires") or ver.get("prefer")
        if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
            continue
        vv = vv or managed.get(d["group"] + ":" + d["module"])
        if not vv:
            continue
        deps.append((d["group"], d["module"], clean_version(vv)))
    for d in var.get("dependencyConstraints", []):
        ver = d.get("version", {})
        vv = ver.get("strictly") or ver.get("requires") or ver.get("prefer")
        if vv:
            cons.append((d["group"], d["module"], clean_version(vv)))
    typ = None
    for f in var.get("files", []):
        if f["name"].endswith(".aar"):
            typ = "aar"
        elif f["name"].endswith(".jar") and typ is None:
            typ = "jar"
    return {"deps": deps, "constraints": cons, "type": typ, "files": [f["name"] for f in var.get("files", [])]}


def platform_versions(g, a, v):
    """Versions that a platform (a BOM) gives to the dependencies that name none."""
    text = fetch(base(g, a, v) + ".module")
    out = {}
    if text is not None:
        for var in json.loads(text).get("variants", []):
            for d in var.get("dependencyConstraints", []):
                ver = d.get("version", {})
                vv = ver.get("strictly") or ver.get("requires") or ver.get("prefer")
                if vv:
                    out[d["group"] + ":" + d["module"]] = clean_version(vv)
        return out
    p = pom_info(g, a, v)
    return dict(p["mgmt"]) if p else {}


NS = "{http://maven.apache.org/POM/4.0.0}"


def load_pom(g, a, v):
    text = fetch(base(g, a, v) + ".pom")
    if text is None:
        return None
    text = re.sub(r'xmlns="[^"]+"', "", text, count=1)
    return ET.fromstring(text)


def pom_info(g, a, v, depth=0):
    root = load_pom(g, a, v)
    if root is None:
        return None
    props, mgmt = {}, {}
    parent = root.find("parent")
    if parent is not None and depth < 10:
        pg, pa, pv = parent.findtext("groupId"), parent.findtext("artifactId"), parent.findtext("version")
        pi = pom_info(pg, pa, pv, depth + 1)
        if pi:
            props.update(pi["props"])
            mgmt.update(pi["mgmt"])
    props.update({"project.version": v, "pom.version": v, "version": v, "project.groupId": g,
                  "project.artifactId": a})
    if parent is not None:
        props["project.parent.version"] = parent.findtext("version")
    for p in root.find("properties") if root.find("properties") is not None else []:
        props[p.tag] = (p.text or "").strip()

    def sub(s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
            if s2 == s:
                break
            s = s2
        return s
    dm = root.find("dependencyManagement/dependencies")
    for d in dm if dm is not None else []:
        dg, da, dv = sub(d.findtext("groupId")), sub(d.findtext("artifactId")), sub(d.findtext("version"))
        if d.findtext("scope") == "import" and depth < 10:
            bi = pom_info(dg, da, dv, depth + 1)
            if bi:
                for k, val in bi["mgmt"].items():
                    mgmt.setdefault(k, val)
        else:
            mgmt[dg + ":" + da] = dv
    deps = []
    ds = root.find("dependencies")
    for d in ds if ds is not None else []:
        scope = d.findtext("scope") or "compile"
        if scope not in ("compile", "runtime") or (d.findtext("optional") or "").strip() == "true":
            continue
        dg, da = sub(d.findtext("groupId")), sub(d.findtext("artifactId"))
        dv = sub(d.findtext("version")) or mgmt.get(dg + ":" + da)
        if d.findtext("classifier") or not dv or "${" in dv:
            continue
        deps.append((dg, da, clean_version(dv)))
    packaging = sub(root.findtext("packaging") or "jar")
    return {"props": props, "mgmt": mgmt, "deps": deps, "packaging": packaging}


def node_info(g, a, v):
    info = from_module(g, a, v)
    if info is not None and "redirect" not in info and info.get("type") is None and not info["deps"]:
        info = None  # no usable variant: fall back to the POM
    if info is None:
        p = pom_info(g, a, v)
        if p is None:
            print("missing: %s:%s:%s" % (g, a, v), file=sys.stderr)
            return {"deps": [], "constraints": [], "type": None}
        typ = "aar" if p["packaging"] == "aar" else ("jar" if p["packaging"] in ("jar", "bundle") else None)
        if typ is None and fetch(base(g, a, v) + ".jar.sha1") is not None:
            typ = "jar"
        return {"deps": p["deps"], "constraints": [], "type": typ}
    return info


infos = {}


def info(g, a, v):
    k = (g, a, v)
    if k not in infos:
        infos[k] = node_info(g, a, v)
    return infos[k]


def parse_roots(text):
    out = []
    for line in text.split():
        parts = line.split(":")
        out.append((parts[0], parts[1], parts[2], parts[3] if len(parts) > 3 else None))
    return out


def closure(roots, selected):
    """Walks the graph from roots with the currently selected versions; returns requests."""
    seen, requests, cons, order = set(), {}, {}, []
    stack = [(g, a) for g, a, _, _ in roots]
    redirects = {}
    while stack:
        g, a = stack.pop()
        ga = g + ":" + a
        if ga in seen or ga in SKIP:
            continue
        seen.add(ga)
        order.append(ga)
        v = selected.get(ga) or max(requests[ga], key=vkey)
        i = info(g, a, v)
        if "redirect" in i:
            rg, ra, rv = i["redirect"]
            redirects[ga] = rg + ":" + ra
            requests.setdefault(rg + ":" + ra, []).append(rv)
            stack.append((rg, ra))
            continue
        for dg, da, dv in i["deps"]:
            requests.setdefault(dg + ":" + da, []).append(dv)
            stack.append((dg, da))
        for cg, ca, cv in i["constraints"]:
            cons.setdefault(cg + ":" + ca, []).append(cv)
    return seen, requests, cons, redirects


def resolve(roots):
    selected = {}
    for g, a, v, _ in roots:
        selected[g + ":" + a] = v
    for _ in range(30):
        seen, requests, cons, redirects = closure(roots, selected)
        new = dict(selected)
        for ga, vs in list(requests.items()) + [(k, v) for k, v in cons.items() if k in requests]:
            for v in vs:
                new[ga] = higher(new.get(ga, v), v)
        for ga, v in FORCE.items():
            if ga in new:
                new[ga] = v
        for ga in new:
            g, a = ga.split(":")
            if g in FORCE_GROUP and a not in FORCE_GROUP[g][1]:
                new[ga] = FORCE_GROUP[g][0]
        if new == selected:
            return seen, selected, redirects
        selected = new
    raise SystemExit("no fixpoint")


def edges(ga, selected, redirects):
    if ga in redirects:
        return [redirects[ga]]
    g, a = ga.split(":")
    i = info(g, a, selected[ga])
    return [dg + ":" + da for dg, da, _ in i.get("deps", []) if dg + ":" + da not in SKIP]


def topo(roots, selected, redirects):
    """Dependents before their dependencies (aapt's first -S wins)."""
    done, order = set(), []

    def visit(ga):
        if ga in done:
            return
        done.add(ga)
        for d in edges(ga, selected, redirects):
            visit(d)
        order.append(ga)
    for g, a, _, _ in roots:
        visit(g + ":" + a)
    return list(reversed(order))


# Artifacts that go into the profile of the machines where their native library loads.
def native_only(ga):
    return ga.startswith("io.objectbox:") and ga != "io.objectbox:objectbox-java-api"


def main():
    sys.setrecursionlimit(10000)
    main_roots, test_roots = parse_roots(MAIN), parse_roots(TEST)
    classifiers = {g + ":" + a: c for g, a, _, c in main_roots + test_roots if c}
    seen_all, selected, redirects = resolve(main_roots + test_roots)
    seen_main = closure(main_roots, selected)[0]
    regions = {"resolved-dependencies": [], "objectbox-dependencies": []}
    for ga in topo(main_roots + test_roots, selected, redirects):
        if ga in redirects or ga not in seen_all:
            continue
        g, a = ga.split(":")
        v = selected[ga]
        typ = info(g, a, v).get("type")
        if typ is None:
            continue
        scope = "compile" if ga in seen_main else "test"
        x = ["        <dependency>",
             "          <groupId>%s</groupId>" % g,
             "          <artifactId>%s</artifactId>" % a,
             "          <version>%s</version>" % v]
        if ga in classifiers:
            x.append("          <classifier>%s</classifier>" % classifiers[ga])
        if typ == "aar":
            x.append("          <type>aar</type>")
        if scope != "compile":
            x.append("          <scope>%s</scope>" % scope)
        x += ["          <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>",
              "        </dependency>"]
        regions["objectbox-dependencies" if native_only(ga) else "resolved-dependencies"].append("\n".join(x))
    with open(POM) as f:
        pom = f.read()
    for name, lines in regions.items():
        start, end = "<!-- %s:start -->" % name, "<!-- %s:end -->" % name
        i, j = pom.index(start) + len(start), pom.index(end)
        pom = pom[:i] + "\n" + "\n".join(lines) + "\n        " + pom[j:]
        print("%s: %d artifacts" % (name, len(lines)))
    with open(POM, "w") as f:
        f.write(pom)


if __name__ == "__main__":
    main()
