#!/usr/bin/env python3
"""layoutcheck.py: lists layouts whose views have no place of their own, as they would lie on a screen:
a LinearLayout of two or more views with no orientation (a row: a match_parent view leaves the next ones 0 px),
a match_parent view ahead of others in a LinearLayout's direction, and three or more views in a frame, relative
or constraint layout with nothing that places them (gravity, margins, rules, constraints).
usage: layoutcheck.py [LAYOUT.xml ...]   (default: every file of src/main/res/layout)
"""
import glob, os, re, sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'
HELPERS = ('Group', 'Layer', 'Barrier', 'Guideline')
PLACES = re.compile(r'layout_(constraint|below|above|toStartOf|toEndOf|toLeftOf|toRightOf|align|centerIn|centerHorizontal|centerVertical'
                    r'|gravity|margin)')


def placed(e):
    return any(PLACES.search(k) for k in e.attrib)


def faults(path):
    out = []
    try:
        root = ET.parse(path).getroot()
    except ET.ParseError as x:
        return [f'not XML: {x}']

    def name(e):
        return e.get(A + 'id', e.tag.split('.')[-1]).replace('@+id/', '')

    def visit(e):
        kids = [c for c in e if c.tag.split('.')[-1] not in HELPERS and c.tag not in ('requestFocus', 'tag')]
        tg = e.tag.split('.')[-1]
        if tg in ('LinearLayout', 'LinearLayoutCompat') and len(kids) > 1:
            o = e.get(A + 'orientation')
            if o is None:
                out.append(f'{name(e)}: a LinearLayout of {len(kids)} views with no orientation')
            size = A + ('layout_height' if o == 'vertical' else 'layout_width')
            for c in kids[:-1]:
                if c.get(size) in ('match_parent', 'fill_parent') and not c.get(A + 'layout_weight'):
                    out.append(f'{name(c)}: match_parent ahead of {len(kids) - kids.index(c) - 1} more in {name(e)}')
        if tg in ('FrameLayout', 'RelativeLayout', 'ConstraintLayout', 'merge') and len(kids) >= 3:
            loose = [c for c in kids if not placed(c)]
            if len(loose) >= 3:
                out.append(f'{name(e)}: {len(loose)} views with no place ({", ".join(name(c) for c in loose[:4])}...)')
        for c in kids:
            visit(c)
    visit(root)
    return out


files = sys.argv[1:] or sorted(glob.glob(os.path.join(os.path.dirname(__file__), '../../src/main/res/layout/*.xml')))
n = 0
for f in files:
    for x in faults(f):
        print(f'{os.path.basename(f)}: {x}')
        n += 1
print(f'{n} faults in {len(files)} layouts', file=sys.stderr)
