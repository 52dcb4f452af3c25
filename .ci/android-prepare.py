#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (pom.xml, execution android-prepare).

1. Unpacks every AAR that Maven listed (target/aars-compile.txt, aars-test.txt): classes.jar and
   libs/*.jar into target/classes (test-only AARs into target/test-classes), res/ into a copy under
   target/aars/res with the fixes that Debian's aapt v1 needs.
2. Runs aapt once: R for the app packages in one id space, and target/resources.ap_ for Robolectric.
3. Writes one R class per AAR package with that AAR's own symbols, ids from the merged R.txt.
4. Copies src/main/java without the left-out list (pom.xml, property left.out) to
   target/filtered-src, which both compilers compile.
usage: android-prepare.py BASEDIR TARGET FRAMEWORK_RES LEFT_OUT_TEXT
"""
import fnmatch, hashlib, io, os, re, shutil, subprocess, sys, zipfile

BASE, TARGET, FRAMEWORK, LEFT_OUT = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4] if len(sys.argv) > 4 else ''
APP_PACKAGE = 'com.prisavan.hawofit'
EXTRA_PACKAGES = ['com.prisavan.module_interaction', 'com.prisavan.module_service', 'com.prisavan.ai', 'com.prisavan.video', 'com.prisavan.workout']
AARS = os.path.join(TARGET, 'aars')


def aar_paths(listing):
    path = os.path.join(TARGET, listing)
    if not os.path.exists(path):
        return []
    found = re.findall(r'(/\S+\.aar)\b', open(path).read())
    return sorted(set(found))


def extract_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for name in jars:
            with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                for entry in jar.infolist():
                    if entry.is_dir() or entry.filename.endswith('module-info.class'):
                        continue
                    jar.extract(entry, dest)


def framework_attrs():
    cache = os.path.join(AARS, 'framework-attrs.txt')
    if not os.path.exists(cache):
        out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'android:attr/(\w+)', out)))
        with open(cache, 'w') as f:
            f.write('\n'.join(names))
    return set(open(cache).read().split())


def fix_res(src, dest, known_attrs, macros):
    """Copies an AAR's res folder to dest with the fixes aapt v1 needs."""
    os.makedirs(dest, exist_ok=True)
    for d in os.listdir(src):
        m = re.search(r'-v(\d+)(?:$|-)', d)
        if m and int(m.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            sp, dp = os.path.join(src, d, f), os.path.join(dest, d, f)
            if not f.endswith('.xml'):
                shutil.copyfile(sp, dp)
                continue
            text = open(sp, encoding='utf-8').read()
            text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), '@null'), text)
            if d.startswith('values'):
                text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = re.sub(r'<attr\b[^>]*name="android:\w+"[^>]*>',
                              lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)

                def styleable(m):
                    seen, out = set(), []
                    for line in re.split(r'(?=<attr\b)', m.group(0)):
                        am = re.match(r'<attr\b[^>]*?name="([^"]+)"', line)
                        if am:
                            name = am.group(1)
                            if name.startswith('android:') and name[8:] not in known_attrs:
                                name = 'android_' + name[8:]
                                line = line.replace('name="%s"' % am.group(1), 'name="%s"' % name, 1)
                                if not re.search(r'format=', line.split('>')[0]):
                                    line = line.replace('<attr name="%s"' % name, '<attr name="%s" format="reference|color|float|dimension|integer|string|boolean"' % name, 1)
                            if name in seen:
                                line = re.sub(r'^<attr\b[^>]*?(/>|>.*?</attr>)', '', line, flags=re.S)
                            seen.add(name)
                        out.append(line)
                    return ''.join(out)
                text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)
                text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                              lambda m: m.group(0) if m.group(1) in known_attrs else '', text, flags=re.S)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'\s+android:(\w+)="[^"]*"',
                              lambda m: m.group(0) if m.group(1) in known_attrs else '', text)
            open(dp, 'w', encoding='utf-8').write(text)


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for d in os.listdir(res):
            if not d.startswith('values'):
                continue
            for f in os.listdir(os.path.join(res, d)):
                if f.endswith('.xml'):
                    text = open(os.path.join(res, d, f), encoding='utf-8').read()
                    for m in re.finditer(r'<macro name="(\w+)">([^<]*)</macro>', text):
                        macros[m.group(1)] = m.group(2).strip()
    return macros


def dedupe_private_lstar(res_dirs):
    """A private android_xxx attr gets its one declaration in the first copy that uses it."""
    declared = set()
    for res in res_dirs:
        for d in sorted(os.listdir(res)):
            if not d.startswith('values'):
                continue
            for f in os.listdir(os.path.join(res, d)):
                p = os.path.join(res, d, f)
                text = open(p, encoding='utf-8').read()

                def once(m):
                    if m.group(1) in declared:
                        return '<attr name="%s"/>' % m.group(1)
                    declared.add(m.group(1))
                    return m.group(0)
                new = re.sub(r'<attr name="(android_\w+)" format="[^"]*"/>', once, text)
                new = re.sub(r'<attr name="(android_\w+)" format="[^"]*">', lambda m: once(m) if m.group(1) not in declared else m.group(0), new)
                if new != text:
                    open(p, 'w', encoding='utf-8').write(new)


def library_r_classes(lib_packages, merged):
    """One R class per AAR package, with only that AAR's symbols and the merged ids."""
    values = {}
    for line in open(merged):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            values[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    for package, rtxt in lib_packages:
        if package == APP_PACKAGE or package in EXTRA_PACKAGES:
            continue
        classes = {}
        for line in open(rtxt):
            parts = line.split(' ', 3)
            if len(parts) < 3 or (parts[1], parts[2]) not in values:
                continue
            kind, value = values[(parts[1], parts[2])]
            classes.setdefault(parts[1], []).append('    public static final %s %s = %s;' % (kind, parts[2], value))
        out = ['package %s;' % package, '', 'public final class R {']
        for cls, fields in sorted(classes.items()):
            out.append('  public static final class %s {' % cls)
            out.extend(fields)
            out.append('  }')
        out.append('}')
        d = os.path.join(TARGET, 'generated-sources', 'r', *package.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out) + '\n')


def resources(compile_aars):
    res_root = os.path.join(AARS, 'res')
    shutil.rmtree(res_root, ignore_errors=True)
    known = framework_attrs()
    raw_dirs, lib_packages, fixed_dirs = [], [], []
    for aar in compile_aars:
        x = os.path.join(AARS, 'x', os.path.basename(aar)[:-4])
        if not os.path.isdir(x):
            with zipfile.ZipFile(aar) as z:
                z.extractall(x)
        if os.path.isdir(os.path.join(x, 'res')):
            raw_dirs.append((x, os.path.join(x, 'res')))
        manifest = open(os.path.join(x, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.exists(os.path.join(x, 'R.txt')):
            lib_packages.append((package, os.path.join(x, 'R.txt')))
    macros = collect_macros([r for _, r in raw_dirs])
    for x, res in raw_dirs:
        dest = os.path.join(res_root, os.path.basename(x))
        fix_res(res, dest, known, macros)
        fixed_dirs.append(dest)
    dedupe_private_lstar(fixed_dirs)
    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    # API 29's framework-res lacks the service type microphone (API 30): aapt compiles a copy without
    # it; Robolectric reads src/main/AndroidManifest.xml itself.
    manifest = os.path.join(TARGET, 'AndroidManifest.xml')
    with open(os.path.join(BASE, 'src/main/AndroidManifest.xml'), encoding='utf-8') as f:
        text = re.sub(r'\s+android:foregroundServiceType="microphone"', '', f.read())
    with open(manifest, 'w', encoding='utf-8') as f:
        f.write(text)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK,
           '-S', os.path.join(BASE, 'src/main/res')]
    for d in fixed_dirs:
        cmd += ['-S', d]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', r_dir, '--custom-package', APP_PACKAGE, '--extra-packages', ':'.join(EXTRA_PACKAGES),
            '--output-text-symbols', AARS, '-F', os.path.join(TARGET, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    library_r_classes(lib_packages, os.path.join(AARS, 'R.txt'))


def filter_sources():
    patterns = [l.strip() for l in LEFT_OUT.splitlines()]
    patterns = [p.rstrip('/') for p in patterns if p and not p.startswith(('[', '#'))]
    src = os.path.join(BASE, 'src/main/java')
    dest = os.path.join(TARGET, 'filtered-src')
    wanted = set()
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if any(rel == p or rel.startswith(p + '/') or fnmatch.fnmatch(rel, p) for p in patterns):
                continue
            wanted.add(rel)
    for root, _, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), dest)
            if rel not in wanted:
                os.remove(os.path.join(root, f))
    for rel in wanted:
        s, d = os.path.join(src, rel), os.path.join(dest, rel)
        if os.path.exists(d) and os.path.getmtime(d) == os.path.getmtime(s) and os.path.getsize(d) == os.path.getsize(s):
            continue
        os.makedirs(os.path.dirname(d), exist_ok=True)
        shutil.copy2(s, d)
    print('android-prepare: %d source files in the build, %d left-out entries' % (len(wanted), len(patterns)))


def main():
    os.makedirs(AARS, exist_ok=True)
    compile_aars, test_aars = aar_paths('aars-compile.txt'), aar_paths('aars-test.txt')
    test_only = [a for a in test_aars if a not in compile_aars]
    stamp = os.path.join(TARGET, 'classes', '.aars-' + hashlib.sha1('\n'.join(compile_aars + test_only).encode()).hexdigest())
    if not os.path.exists(stamp):
        for aar in compile_aars:
            extract_classes(aar, os.path.join(TARGET, 'classes'))
        for aar in test_only:
            extract_classes(aar, os.path.join(TARGET, 'test-classes'))
        open(stamp, 'w').close()
    inputs = [os.path.join(BASE, 'src/main/AndroidManifest.xml')]
    for tree in ('src/main/res', 'src/main/assets'):
        for root, _, files in os.walk(os.path.join(BASE, tree)):
            inputs += [root] + [os.path.join(root, f) for f in files]
    newest = max(os.path.getmtime(p) for p in inputs + [__file__, os.path.join(BASE, 'pom.xml')])
    ap = os.path.join(TARGET, 'resources.ap_')
    if not os.path.exists(ap) or os.path.getmtime(ap) < newest or not os.path.isdir(os.path.join(TARGET, 'generated-sources', 'r')):
        resources(compile_aars)
    filter_sources()


main()
