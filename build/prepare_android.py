#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here, run in generate-sources.

Unpacks each AAR that copy-dependencies left in target/aars: its classes (and libs/*.jar) into
target/classes (androidx.test:monitor, a test library, into target/test-classes), its res into
target/aar-res. Debian's aapt (API 29 framework-res) rejects four forms in those resources, which are
rewritten to forms it takes. Then aapt makes R for the app and every library package and the resource
apk, and Robolectric is told where they are through com/android/tools/test_config.properties.

android-all holds the framework's hidden methods too, which the SDK's android.jar leaves out; javac
then refuses AppClass.getUser() (returning the app's User) as a clash with the hidden
Context.getUser(). For compiling only, copies of Context and ContextWrapper without that method
stand in target/classes ahead of android-all; `prepare_android.py TARGET_DIR unpatch`, run after
compiling, removes them, so the app runs on the real classes.
Usage: prepare_android.py TARGET_DIR ANDROID_ALL_JAR | prepare_android.py TARGET_DIR unpatch
"""
import glob, io, os, re, shutil, struct, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
root = os.path.dirname(target)
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
res_root = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'r')
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
apk = os.path.join(target, 'resources.ap_')
stamp = os.path.join(target, 'aapt.stamp')


def strip(data, names):
    """Returns the class file without the methods whose (name, descriptor) is in names."""
    pos = 8
    count = struct.unpack_from('>H', data, pos)[0]; pos += 2
    utf8 = {}
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack_from('>H', data, pos + 1)[0]
            utf8[i] = data[pos + 3:pos + 3 + n].decode('utf-8', 'replace'); pos += 3 + n
        elif tag in (7, 8, 16, 19, 20): pos += 3
        elif tag == 15: pos += 4
        elif tag in (3, 4, 9, 10, 11, 12, 17, 18): pos += 5
        elif tag in (5, 6): pos += 9; i += 1
        else: raise ValueError(tag)
        i += 1
    pos += 6
    ifaces = struct.unpack_from('>H', data, pos)[0]; pos += 2 + 2 * ifaces
    def member(p):
        ac = struct.unpack_from('>H', data, p + 6)[0]; q = p + 8
        for _ in range(ac):
            q += 6 + struct.unpack_from('>I', data, q + 2)[0]
        return q
    fields = struct.unpack_from('>H', data, pos)[0]; pos += 2
    for _ in range(fields): pos = member(pos)
    mcount_pos = pos
    mcount = struct.unpack_from('>H', data, pos)[0]; pos += 2
    kept = []
    for _ in range(mcount):
        end = member(pos)
        name, desc = struct.unpack_from('>HH', data, pos + 2)
        if (utf8[name], utf8[desc]) not in names:
            kept.append(data[pos:end])
        pos = end
    return data[:mcount_pos] + struct.pack('>H', len(kept)) + b''.join(kept) + data[pos:]

PATCHED = ('android/content/Context.class', 'android/content/ContextWrapper.class')
if sys.argv[2:] == ['unpatch']:
    for c in PATCHED:
        if os.path.exists(os.path.join(classes, c)):
            os.remove(os.path.join(classes, c))
    sys.exit(0)
with zipfile.ZipFile(sys.argv[2]) as z:
    for c in PATCHED:
        os.makedirs(os.path.dirname(os.path.join(classes, c)), exist_ok=True)
        open(os.path.join(classes, c), 'wb').write(strip(z.read(c), {('getUser', '()Landroid/os/UserHandle;')}))


def newest(paths):
    return max((os.path.getmtime(p) for p in paths if os.path.exists(p)), default=0)


aars = sorted(glob.glob(os.path.join(target, 'aars', '*.aar')))
inputs = aars + [manifest, __file__]
for d, _, files in os.walk(os.path.join(root, 'src', 'main', 'res')):
    inputs += [os.path.join(d, f) for f in files]
if os.path.exists(stamp) and os.path.exists(os.path.join(classes, 'androidx')) and newest(inputs) < os.path.getmtime(stamp):
    sys.exit(0)


def unzip_jar(data, dest):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('.class') and not name.startswith('META-INF/'):
                jar.extract(name, dest)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        body = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', m.group(0))
        body = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', body)
        return body.replace('<attr name="android:lStar"', '<attr name="android_lStar"')
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


shutil.rmtree(res_root, ignore_errors=True)
packages = []
for aar in aars:
    name = os.path.basename(aar)[:-4]
    dest = test_classes if name.startswith(('monitor-', 'espresso-')) else classes
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                unzip_jar(z.read(entry), dest)
            elif entry == 'AndroidManifest.xml':
                pkg = re.search(rb'package="([^"]+)"', z.read(entry)).group(1).decode()
                if dest == classes:
                    packages.append(pkg)
            elif entry.startswith('res/') and not entry.endswith('/') and dest == classes:
                out = os.path.join(res_root, name, entry)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = z.read(entry)
                if entry.endswith('.xml'):
                    text = data.decode('utf-8')
                    if entry.startswith('res/values'):
                        text = fix_values(text)
                    elif entry.startswith('res/layout'):
                        text = text.replace('"@id/', '"@+id/')
                    data = text.encode('utf-8')
                open(out, 'wb').write(data)

# The one declaration of the attr that stands for android:lStar (unknown to API 29) in the styleables.
lstar = os.path.join(res_root, 'zz-lstar', 'res', 'values', 'attrs.xml')
os.makedirs(os.path.dirname(lstar), exist_ok=True)
open(lstar, 'w').write('<resources>\n  <attr name="android_lStar" format="float"/>\n</resources>\n')

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
       '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen, '-F', apk,
       '-S', os.path.join(root, 'src', 'main', 'res')]
for d in sorted(glob.glob(os.path.join(res_root, '*', 'res'))):
    cmd += ['-S', d]
packages = sorted(set(packages) - {'app.invision.radbotreceiver'})
cmd += ['--extra-packages', ':'.join(packages)]
subprocess.run(cmd, check=True)

config = os.path.join(test_classes, 'com', 'android', 'tools', 'test_config.properties')
os.makedirs(os.path.dirname(config), exist_ok=True)
open(config, 'w').write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=app.invision.radbotreceiver\n'
                        % (apk, manifest))
open(stamp, 'w').write('')
