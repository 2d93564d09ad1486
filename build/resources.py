#!/usr/bin/env python3
"""Build step run by Maven at generate-sources.

1. Unpacks the AAR dependencies: classes into target/classes (test AARs into target/test-classes),
   res into target/aar-res with the rewrites Debian's aapt v1 needs.
2. Copies src/main/java into target/src-main, leaving out the files of the pom's exclusion list.
3. Zips each folder of src/main/rawzip into res/raw/<folder>.zip (the GTFS data and resource zips).
4. Pins the app's resources to the ids of R.java (public.xml) and links everything with aapt into
   target/app.ap_, checks the ids, and writes one R class per library package.

Usage: resources.py <basedir> <excluded paths...>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1])
EXCLUDED = ' '.join(sys.argv[2:]).split()
T = os.path.join(BASE, 'target')
APP_PKG = 'mx/lannolin/metro'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
RES = os.path.join(BASE, 'src/main/res')
GEN_RES = os.path.join(T, 'gen-res')
AAR_RES = os.path.join(T, 'aar-res')


def unpack_aars(folder, classes):
    libs = []
    if not os.path.isdir(folder):
        return libs
    for name in sorted(os.listdir(folder)):
        if not name.endswith('.aar'):
            continue
        with zipfile.ZipFile(os.path.join(folder, name)) as aar:
            names = aar.namelist()
            jars = [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
            for j in jars:
                with zipfile.ZipFile(aar.open(j)) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('/') or (entry.startswith('META-INF/') and not entry.endswith('.kotlin_module')):
                            continue
                        target = os.path.join(classes, entry)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, 'wb') as out:
                            out.write(jar.read(entry))
            manifest = aar.read('AndroidManifest.xml').decode('utf-8') if 'AndroidManifest.xml' in names else ''
            package = re.search(r'package="([^"]+)"', manifest)
            rtxt = aar.read('R.txt').decode('utf-8') if 'R.txt' in names else ''
            res_entries = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            res_dir = None
            if res_entries:
                res_dir = os.path.join(AAR_RES, name[:-4])
                for entry in res_entries:
                    target = os.path.join(res_dir, entry)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    data = aar.read(entry)
                    if entry.endswith('.xml') and '/values' in entry:
                        text = data.decode('utf-8')
                        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                        text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
                        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
                        data = text.encode('utf-8')
                    elif entry.endswith('.xml'):
                        data = re.sub(rb'"@id/', b'"@+id/', data)
                    with open(target, 'wb') as out:
                        out.write(data)
            if package:
                libs.append((package.group(1), rtxt, res_dir))
    return libs


def copy_sources():
    src = os.path.join(BASE, 'src/main/java')
    dst = os.path.join(T, 'src-main')
    shutil.rmtree(dst, ignore_errors=True)
    skip = {os.path.normpath(os.path.join(src, APP_PKG, p)) for p in EXCLUDED}
    for root, _, files in os.walk(src):
        for f in files:
            path = os.path.join(root, f)
            if os.path.normpath(path) in skip or any(os.path.normpath(path).startswith(s + os.sep) for s in skip):
                continue
            target = os.path.join(dst, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            shutil.copy2(path, target)


def zip_raw():
    src = os.path.join(BASE, 'src/main/rawzip')
    if not os.path.isdir(src):
        return
    raw = os.path.join(GEN_RES, 'raw')
    os.makedirs(raw, exist_ok=True)
    for name in sorted(os.listdir(src)):
        folder = os.path.join(src, name)
        with zipfile.ZipFile(os.path.join(raw, name + '.zip'), 'w', zipfile.ZIP_DEFLATED) as z:
            for root, _, files in os.walk(folder):
                # Dotfiles (a folder's .gitkeep) stay out, so a kept empty folder gives an empty zip.
                for f in sorted(f for f in files if not f.startswith('.')):
                    path = os.path.join(root, f)
                    info = zipfile.ZipInfo(os.path.relpath(path, folder), (2020, 1, 1, 0, 0, 0))
                    info.compress_type = zipfile.ZIP_DEFLATED
                    with open(path, 'rb') as fh:
                        z.writestr(info, fh.read())


def r_java_ids():
    """(type, field) -> id from the app's R.java."""
    text = open(os.path.join(BASE, 'src/main/java', APP_PKG, 'R.java'), encoding='utf-8').read()
    ids = {}
    for block in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
        for field in re.finditer(r'public static int (\w+)=(\d+);', block.group(2)):
            ids[(block.group(1), field.group(1))] = int(field.group(2))
    return ids


def present(res_dirs):
    """(type, field name) of every resource defined in the app's own res folders."""
    found = set()
    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for folder in os.listdir(res):
            kind = folder.split('-')[0]
            for f in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, f)
                text = open(path, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
                if kind == 'values':
                    for m in re.finditer(r'<(string-array|integer-array|string|color|dimen|style|array|item|bool|integer|plurals)\b([^>]*)>', text):
                        attrs = m.group(2)
                        name = re.search(r'\bname="([^"]+)"', attrs)
                        if not name:
                            continue
                        t = m.group(1)
                        if t == 'item':
                            typ = re.search(r'\btype="([^"]+)"', attrs)
                            if not typ:
                                continue
                            t = typ.group(1)
                        t = {'string-array': 'array', 'integer-array': 'array'}.get(t, t)
                        found.add((t, name.group(1).replace('.', '_')))
                else:
                    found.add((kind, os.path.splitext(f.split('.9.')[0])[0]))
                for m in re.finditer(r'@\+id/(\w+)', text):
                    found.add(('id', m.group(1)))
    return found


def write_public(ids, res_dirs):
    have = present(res_dirs)
    styles = {}
    for res in res_dirs:
        for folder in os.listdir(res) if os.path.isdir(res) else []:
            if folder.startswith('values'):
                for f in os.listdir(os.path.join(res, folder)):
                    for m in re.finditer(r'<style\s+name="([^"]+)"', open(os.path.join(res, folder, f), encoding='utf-8').read()):
                        styles[m.group(1).replace('.', '_')] = m.group(1)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    pinned = []
    for (typ, field), value in sorted(ids.items(), key=lambda i: i[1]):
        if typ == 'anim' or (typ, field) not in have:
            continue
        name = styles.get(field, field) if typ == 'style' else field
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (typ, name, value))
        pinned.append((typ, field, value))
    lines.append('</resources>')
    os.makedirs(os.path.join(GEN_RES, 'values'), exist_ok=True)
    with open(os.path.join(GEN_RES, 'values', 'public.xml'), 'w', encoding='utf-8') as out:
        out.write('\n'.join(lines) + '\n')
    return pinned


def parse_rtxt(text):
    entries = []
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            entries.append(parts)
    return entries


def main():
    shutil.rmtree(GEN_RES, ignore_errors=True)
    shutil.rmtree(AAR_RES, ignore_errors=True)
    libs = unpack_aars(os.path.join(T, 'aar-main'), os.path.join(T, 'classes'))
    unpack_aars(os.path.join(T, 'aar-test'), os.path.join(T, 'test-classes'))
    copy_sources()
    zip_raw()
    ids = r_java_ids()
    pinned = write_public(ids, [RES, GEN_RES])

    symbols = os.path.join(T, 'aapt')
    os.makedirs(symbols, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', RES, '-S', GEN_RES]
    for _, _, res_dir in libs:
        if res_dir:
            cmd += ['-S', os.path.join(res_dir, 'res')]
    cmd += ['-m', '-J', os.path.join(T, 'aapt-gen'), '--output-text-symbols', symbols,
            '-F', os.path.join(T, 'app.ap_')]
    os.makedirs(os.path.join(T, 'aapt-gen'), exist_ok=True)
    subprocess.run(cmd, check=True)

    linked = {}
    for kind, typ, name, value in parse_rtxt(open(os.path.join(symbols, 'R.txt'), encoding='utf-8').read()):
        linked[(typ, name)] = (kind, value)
    wrong = ['%s/%s: R.java 0x%08x, linked %s' % (t, f, v, linked.get((t, f), ('', 'none'))[1])
             for t, f, v in pinned if linked.get((t, f), ('', ''))[1] != '0x%08x' % v]
    if wrong:
        sys.exit('resource ids differ from R.java:\n' + '\n'.join(wrong))

    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    done = set()
    for package, rtxt, _ in libs:
        if package in done or not rtxt.strip():
            continue
        done.add(package)
        classes = {}
        for kind, typ, name, _ in parse_rtxt(rtxt):
            if (typ, name) not in linked:
                continue
            lkind, value = linked[(typ, name)]
            classes.setdefault(typ, []).append('    public static %s %s = %s;' % (
                'int[]' if lkind == 'int[]' else 'int', name, value.replace(' }', '}') if lkind == 'int[]' else value))
        body = ['package %s;' % package, '', 'public final class R {']
        for typ in sorted(classes):
            body.append('  public static final class %s {' % typ)
            body.extend(sorted(set(classes[typ])))
            body.append('  }')
        body.append('}')
        folder = os.path.join(gen, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as out:
            out.write('\n'.join(body) + '\n')

    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as out:
        out.write('android_resource_apk=%s\n' % os.path.join(T, 'app.ap_'))
        out.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src/main/AndroidManifest.xml'))
        out.write('android_custom_package=mx.lannolin.metro\n')


if __name__ == '__main__':
    main()
