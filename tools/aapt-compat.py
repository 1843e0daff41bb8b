#!/usr/bin/env python3
"""Lets Debian's aapt (Android 10, linking against the API-29 framework) read the libraries' resources.

  aapt-compat.py res DIR   rewrites one library's copied res/ folder in place:
    - drops folders for API 30 and newer (-v30, -v31, ...): they use framework names aapt does not know;
    - an attr of the framework redeclared with a format in a declare-styleable loses the format
      (aapt would read it as a new attr);
    - <id name=".."/> becomes <item type="id" name=".."/>;
    - <macro> values are put in place of their @macro/ references, and the macros dropped;
    - android:lStar (API 31) is dropped from colour files and styleables (the R step puts it back);
    - a fraction written as <dimen>30%</dimen> becomes <item type="dimen">30%</item>.
  aapt-compat.py r DIR     puts android:lStar back into every R.styleable.ColorStateListItem that
    aapt wrote under DIR, as the libraries' compiled code reads ColorStateListItem_android_lStar.
"""
import glob
import os
import re
import shutil
import sys

LSTAR = 0x01010647  # android.R.attr.lStar


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write_if_changed(path, old, new):
    if new != old:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(new)


def fix_res(res):
    for folder in glob.glob(os.path.join(res, '*')):
        version = re.search(r'-v(\d+)$', os.path.basename(folder))
        if version and int(version.group(1)) >= 30:
            shutil.rmtree(folder)
    macros = {}
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        text = read(path)
        macros.update((name, value.strip()) for name, value in
                      re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        new = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)', r'\1\2', new)
        new = re.sub(r'(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'<id\s+name=', '<item type="id" name=', new)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
        write_if_changed(path, text, new)
    for path in glob.glob(os.path.join(res, '**', '*.xml'), recursive=True):
        text = read(path)
        new = text
        while '@macro/' in new:
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
        new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', new)
        write_if_changed(path, text, new)


def fix_r(gen):
    for path in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = read(path)
        array = re.search(r'public static final int\[\] ColorStateListItem = \{\s*([^}]*)\}', text)
        if not array:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', array.group(1))]
        if LSTAR in ids:
            continue
        ids = sorted(ids + [LSTAR])
        at = ids.index(LSTAR)
        new = (text[:array.start(1)] + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        '
               + text[array.end(1):])
        new = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);',
                     lambda m: m.group(1) + str(int(m.group(2)) + (1 if int(m.group(2)) >= at else 0)) + ';', new)
        new = new.replace('public static final int[] ColorStateListItem = {',
                          'public static final int ColorStateListItem_android_lStar = %d;\n'
                          '        public static final int[] ColorStateListItem = {' % at, 1)
        write_if_changed(path, text, new)


if __name__ == '__main__':
    {'res': fix_res, 'r': fix_r}[sys.argv[1]](sys.argv[2])
